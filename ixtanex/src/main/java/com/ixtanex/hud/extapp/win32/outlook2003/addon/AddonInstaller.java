/*
 * Installs the mail-client add-on on a background thread, driven by action strings from the setup
 * wizard, and reports each step by writing step and info properties into the script context on the
 * display thread. doAction starts a daemon thread that dispatches to intro, start or install. The
 * start action refuses to go on while the mail client is running. Install then takes one of two
 * paths chosen by installDotNet, which the activator sets when HUDPlatform.isVista() holds. The
 * external-installer path runs an executable and detects a cancel through a registry marker value;
 * the standard path copies the DLL and scripts into a sibling folder, runs batch scripts through
 * cmd, then writes registry values and asks for a restart.
 */
package com.ixtanex.hud.extapp.win32.outlook2003.addon;

import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.eswt.widgets.swt.HidProcessor;
import com.ixtanex.hud.model.MBModelUtils;
import com.ixtanex.hud.platform.HUDPlatform;
import com.ixtanex.hud.platform.TestKey;
import com.ixtanex.migrator.IOUtils;
import com.ixtanex.util.StringUtils;

import java.io.File;
import java.io.IOException;

class AddonInstaller {

    /**
     * Shared instance; the constructor is private, so the script command and the activator both
     * reach the same installDotNet flag through this field.
     */
    public static final AddonInstaller Instance = new AddonInstaller();
    
    //files
    private static final String HUDOutlookFolder = "HUD.Outlook"; //$NON-NLS-1$
    private static final String OutlookHUD_dllFileName = "OutlookHUD.dll"; //$NON-NLS-1$
    private static final String Uninstall_batFileName = "uninstall.bat"; //$NON-NLS-1$
    private static final String INSTALL_NAME = "ElevatorRunner.exe"; //$NON-NLS-1$
    private static final String Uninstall_regFileName = "uninstall.reg"; //$NON-NLS-1$
    private static final String Install_batFileName = "install.bat"; //$NON-NLS-1$
    /**
     * Resolved once when the class is loaded, so AddonPlugin must already be started, with its
     * bundle set, before AddonInstaller is first touched; every plugin-relative file below is
     * resolved from this folder.
     */
    private static final String currentlocation = HUDPlatform.getPluginPath(AddonPlugin.getDefault().bundle);
    

    /**
     * False selects the script-based path and true the external installer; it is set from the
     * activator and read later on the installer thread.
     */
    private boolean installDotNet = false;
    
    private AddonInstaller() {
    }

    /**
     * A running mail client stops the action with a warn step. Any Throwable from the native check
     * is logged and reported as an error rather than starting the install; this includes the
     * UnsatisfiedLinkError raised when the native library failed to load.
     */
    private void doActionStart() {
        try {
            setProgress("installation", "Checking if Outlook is running"); //$NON-NLS-1$ //$NON-NLS-2$
            try {
                if (OutlookJNI.isOutlookStarted()) {
                    setProgress("warn", "Outlook is started"); //$NON-NLS-1$ //$NON-NLS-2$
                    return;
                }
            } catch (Throwable t) {
                setProgress("error", "See hud log for error"); //$NON-NLS-1$ //$NON-NLS-2$
                HUDPlatform.logException(t);
                return;
            }

            doActionInstall();
        } catch (Exception exception) {
            setProgress(
                "error", "Unknown error:" + exception.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * Only the start action reaches here after the running check; the install action calls this
     * directly and skips that check.
     */
    private void doActionInstall() {
        if (installDotNet) {
            doInstallDotNet();
        } else {
            doInstallStandard();
        }
    }

    //
    //OS >= Vista
    //
    private void doInstallDotNet() {
        // Handshake with the external installer: tmp.tmp is removed, the registry version value is
        // set to "installing", and the installer is run and awaited, followed by a wait until
        // tmp.tmp is absent. If the value still reads "installing" afterwards, nothing replaced
        // the marker, so the run counts as cancelled and the earlier value is written back.
        try {
            setProgress("installation", "Running external installer"); //$NON-NLS-1$ //$NON-NLS-2$

            File setup = new File(currentlocation, INSTALL_NAME);

            // A missing executable reports an error before any registry value or model flag has
            // been changed.
            if (!setup.exists()) {
                setProgress("error", "Outlook Addin installer not exists"); //$NON-NLS-1$ //$NON-NLS-2$
                return;
            }

            File tmp = new File(currentlocation, "tmp.tmp"); //$NON-NLS-1$
            // waitForFile polls until this file is gone, so a stale copy from an earlier run must
            // be removed first or that wait could never end.
            if (tmp.exists()) {
                tmp.delete();
            }

            // syncExec makes the model show the installing state before the external process is
            // started.
            HUDPlatform.syncExec(new Runnable() {
                public void run() {
                    MBModelUtils.setInstalling(true);
                }
            });

            // Saved so a cancelled run can restore the value this key held before the marker was
            // written.
            String oldVersion = OutlookJNI.getStringParamFromReg(
                OutlookJNI.HKEY_CURRENT_USER, AddonPluginPostActivator.PATH, AddonPluginPostActivator.NAME);
            // The check after the run treats any value other than this marker as success, so the
            // marker must be in place before the installer starts.
            OutlookJNI.setStringParamToReg(OutlookJNI.HKEY_CURRENT_USER, AddonPluginPostActivator.PATH, AddonPluginPostActivator.NAME, 
                    "installing"); //$NON-NLS-1$

            // The array form passes the absolute path as a single program name, so a folder with
            // spaces is not split into arguments.
            Process p = Runtime.getRuntime().exec(new String[] { setup.getAbsolutePath() });
            if (p == null) {
                setProgress("error", "installing"); //$NON-NLS-1$ //$NON-NLS-2$
            } else {
                // Blocks until the installer process exits, then closes its three streams to
                // release their handles.
                p.waitFor();
                p.getInputStream().close();
                p.getErrorStream().close();
                p.getOutputStream().close();

                // Fixed half-second pause; waitForFile then polls every 100 ms until tmp.tmp is
                // absent.
                waitFor(500);

                //Wait for finished
                waitForFile(tmp);

                //Check Installed
                String version = OutlookJNI.getStringParamFromReg(
                    OutlookJNI.HKEY_CURRENT_USER, AddonPluginPostActivator.PATH, AddonPluginPostActivator.NAME);
                if (StringUtils.equals(version, "installing")) { //$NON-NLS-1$
                    HUDPlatform.syncExec(new Runnable() {
                        public void run() {
                            MBModelUtils.setInstalling(false);
                        }
                    });

                    // If the saved value was itself the marker, left over from a run that never
                    // finished, restoring it would keep the cancel state, so "old" is written
                    // instead; any other value, null included, is written back unchanged.
                    if (StringUtils.equals(oldVersion, "installing")) { //$NON-NLS-1$
                        oldVersion = "old"; //$NON-NLS-1$
                    }
                    OutlookJNI.setStringParamToReg(
                        OutlookJNI.HKEY_CURRENT_USER, AddonPluginPostActivator.PATH, AddonPluginPostActivator.NAME, 
                        oldVersion);
                    setProgress("error", "canceled by user"); //$NON-NLS-1$ //$NON-NLS-2$
                } else {
                    // Success path: the wizard's close is disabled synchronously, the ok step is
                    // published, and focus is refreshed later on the display thread.
                    HUDPlatform.syncExec(new Runnable() {
                        public void run() {
                            IScriptContext.Instance.setProperty(
                                "[/tmp/setup-wizard/@disableClose]", Boolean.valueOf(true)); //$NON-NLS-1$
                        }
                    });
                    setProgress("ok"); //$NON-NLS-1$
                    HUDPlatform.asyncExec(new Runnable() {
                        public void run() {
                            HidProcessor.Instance.refreshFocus();
                        }
                    });
                }
            }

        } catch (Exception exception) {
            setProgress(
                "error", "Unknown error:" + exception.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    //
    //OS < Vista
    //
    private void doInstallStandard() {
        // Steps in order: find or create the HUD.Outlook folder, run an earlier uninstall.bat
        // found there, copy the DLL and uninstall files, run install.bat, clear DisabledItems,
        // write the registry values, then flag a restart. A failed step reports an error and
        // returns, and the steps before it stay in place.
        try {
            setProgress("installation", "Create an installation folder"); //$NON-NLS-1$ //$NON-NLS-2$
            File installFolder = makeFolder();
            if (installFolder == null) {
                setProgress("error", "Can't create install folder for Outlook Add-on DLL"); //$NON-NLS-1$ //$NON-NLS-2$
                return;
            }

            File uninstallFileName = new File(installFolder, Uninstall_batFileName);

            //
            //check old version
            //
            if (uninstallFileName.exists()) {
                // uninstall.bat is only present here if an earlier standard install copied it, so
                // its presence marks a previous version that must be removed first.
                HUDPlatform.syncExec(new Runnable() {
                    public void run() {
                        MBModelUtils.setInstalling(true);
                    }
                });
                setProgress("installation", "Uninstall previous version"); //$NON-NLS-1$ //$NON-NLS-2$
                // Runs with the install folder as working directory; a nonzero exit code stops the
                // install.
                boolean result = execCmd(Uninstall_batFileName, installFolder.getAbsolutePath());
                if (!result) {
                    setProgress("error", "Can't uninstall previos version"); //$NON-NLS-1$ //$NON-NLS-2$
                    return;
                }
            }

            setProgress("installation", "Unpack Outlook Add-On DLL"); //$NON-NLS-1$ //$NON-NLS-2$
            boolean unpacked = copyFiles(installFolder);
            if (!unpacked) {
                setProgress(
                    "error", "Can't copy Outlook Add-on DLL to the install directory\nPATH:" + installFolder.toString()); //$NON-NLS-1$ //$NON-NLS-2$
                return;
            }

            setProgress("installation", "Install Outlook Add-On DLL"); //$NON-NLS-1$ //$NON-NLS-2$
            // The test key forces the failure report even when registration succeeded; install.bat
            // still runs either way.
            boolean forceFailed = HUDPlatform.getTestKey(TestKey.ForceOutlookAddOnInstallationFailed);
            // Unlike the uninstall script, install.bat runs from the plugin folder, not the
            // install folder.
            boolean registered = execCmd(Install_batFileName, currentlocation);
            if (!registered || forceFailed) {
                setProgress(
                    "error", "Can't install Outlook Add-On DLL.\nThe DLL registration script failed"); //$NON-NLS-1$ //$NON-NLS-2$
                return;
            }

            clearDisabledItems();
            setProgress("installation", "Try to enable the Outlook Add-On"); //$NON-NLS-1$ //$NON-NLS-2$
            fixRegistryValues();

            // Queued without waiting; these properties tell the wizard a restart is needed and
            // hold the two messages it shows.
            HUDPlatform.asyncExec(new Runnable() {
                public void run() {
                    IScriptContext.Instance.setProperty("[/tmp/@system-restart-needed]", Boolean.TRUE); //$NON-NLS-1$
                    IScriptContext.Instance.setProperty(
                        "[/tmp/@system-restart-message]", "Installing HUD Outlook Add-on requires a restart of your computer.\nWould you like to continue?"); //$NON-NLS-1$ //$NON-NLS-2$
                    IScriptContext.Instance.setProperty(
                        "[/tmp/@system-restart-message-warning]", "Installing HUD Outlook Add-on requires a restart of your computer."); //$NON-NLS-1$ //$NON-NLS-2$
                }
            });

            HUDPlatform.syncExec(new Runnable() {
                public void run() {
                    IScriptContext.Instance.setProperty(
                        "[/tmp/setup-wizard/@disableClose]", Boolean.valueOf(true)); //$NON-NLS-1$
                }
            });

            setProgress("ok"); //$NON-NLS-1$
            HUDPlatform.asyncExec(new Runnable() {
                public void run() {
                    HidProcessor.Instance.refreshFocus();
                }
            });
        } catch (Exception exception) {
            setProgress(
                "error", "Unknown error:" + exception.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * Deletes the DisabledItems value under the current user's Resiliency key for version 11.0
     * before the add-in's LoadBehavior is written.
     */
    private void clearDisabledItems() {
        OutlookJNI.deleteRegistryPath(OutlookJNI.HKEY_CURRENT_USER, 
                "Software\\Microsoft\\Office\\11.0\\Outlook\\Resiliency", "DisabledItems"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Writes LoadBehavior 3 under the add-in's designer key, then records VERSION as the installed
     * version; AddonPluginPostActivator reads this value back at startup as lastVersion.
     */
    private void fixRegistryValues() {
        OutlookJNI.setIntParamToReg(
            OutlookJNI.HKEY_CURRENT_USER, 
            "Software\\Microsoft\\Office\\Outlook\\Addins\\OutlookHUD.AddinDesigner", "LoadBehavior", 3); //$NON-NLS-1$ //$NON-NLS-2$
        OutlookJNI.setStringParamToReg(OutlookJNI.HKEY_CURRENT_USER, AddonPluginPostActivator.PATH, AddonPluginPostActivator.NAME,
                AddonPluginPostActivator.VERSION);
    }

    /**
     * Copies the DLL, uninstall.bat and uninstall.reg from the plugin folder into installFolder.
     * Returns true only when all three copies succeed.
     */
    private boolean copyFiles(final File installFolder) throws IOException {
        boolean res = false;

        if (installFolder == null) {
            return false;
        }

        // Because &= does not short-circuit, all three copies are attempted even after one returns
        // false; a thrown IOException skips the rest and ends in doInstallStandard's catch.
        res = copyFile(installFolder.getPath(), OutlookHUD_dllFileName);
        res &= copyFile(installFolder.getPath(), Uninstall_batFileName);
        res &= copyFile(installFolder.getPath(), Uninstall_regFileName);

        return res;
    }

    /**
     * Source and target use the same file name, taken from the plugin folder and written into
     * path; the result is whatever IOUtils.copy reports.
     */
    private boolean copyFile(final String path, final String fileName)
            throws IOException {
        File fileDist = new File(path + File.separator + fileName);
        File fileSrc = new File(currentlocation
                + File.separator + fileName);

        return IOUtils.copy(fileSrc, fileDist);
    }

    /**
     * Goes three levels up from the plugin folder and uses or creates HUD.Outlook there. For
     * example, a plugin at /a/b/c/d/plugin gives /a/b/HUD.Outlook. mkdir creates only the last
     * level, so a failed mkdir yields null.
     */
    private File makeFolder() {
        File folder = new File(currentlocation);
        File currentFolder = folder.getParentFile().getParentFile().getParentFile();
        if (currentFolder.isDirectory()) {
            File installFolder = new File(currentFolder.getPath() + File.separator + HUDOutlookFolder);
            if (installFolder.exists() || installFolder.mkdir()) {
                return installFolder;
            }
        }
        return null;
    }

    /**
     * Runs the script through cmd /c, with folder as the working directory. Blocks until the
     * script ends, and returns true only for exit code 0.
     */
    static boolean execCmd(String command, String folder)
            throws Exception {
        // cmd /c looks the bare script name up in the working directory set on the next line, so
        // command is a file name relative to folder.
        ProcessBuilder pb = new ProcessBuilder("cmd", "/c", command); //$NON-NLS-1$ //$NON-NLS-2$
        pb.directory(new File(folder));
        // The script's echo goes to the host's own output, so no pipe is left to fill or close.
        pb.inheritIO();
        Process pr = pb.start();
        return pr.waitFor() == 0;
    }

    /**
     * Returns at once; the daemon thread does the process waits off the display thread and does
     * not keep the JVM alive at exit, while progress returns through setProgress.
     */
    public void doAction(final String action) {
        Thread thread = new Thread("OutlookAddonInstaller") { //$NON-NLS-1$
            @Override
            public void run() {
                doActionInternal(action);
            }
        };

        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Action strings other than intro, start and install are ignored without any progress report.
     */
    public void doActionInternal(String action) {
        if ("intro".equals(action)) { //$NON-NLS-1$
            doActionIntro();
        } else if ("start".equals(action)) { //$NON-NLS-1$
            doActionStart();
        } else if ("install".equals(action)) { //$NON-NLS-1$
            doActionInstall();
        }
    }

    private void doActionIntro() {
        setProgress("intro"); //$NON-NLS-1$
    }

    private void setProgress(String step) {
        setProgress(step, null);
    }

    /**
     * Both properties are written every time, so a step passed without info clears the previous
     * message. syncExec makes the installer thread wait until the display thread has applied them.
     */
    private void setProgress(final String step, final String error) {
        HUDPlatform.syncExec(new Runnable() {
            public void run() {
                IScriptContext.Instance.setProperty(
                    "[/tmp/setup-wizard/@outlook-addon-install-step]", step); //$NON-NLS-1$
                IScriptContext.Instance.setProperty(
                    "[/tmp/setup-wizard/@outlook-addon-install-info]", error); //$NON-NLS-1$
            }
        });
    }

    /**
     * One-way switch; nothing here sets installDotNet back to false.
     */
    public void setDotNetMode() {
        installDotNet = true;
    }

    /**
     * Timed wait on this object's monitor, used as a pause; an interrupt ends it early and returns
     * quietly.
     */
    private void waitFor(int delay) {
        synchronized (this) {
            try {
                wait(delay);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Waits at least 100 ms, then repeats while the file exists. There is no time limit: it
     * returns only once the file is absent or the thread is interrupted.
     */
    private void waitForFile(File tmp) {
        do {
            synchronized (this) {
                try {
                    wait(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        } while (tmp.exists());
    }

}
