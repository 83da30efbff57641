/*
 * Installs the HUD TAPI provider from the plugin folder and reports progress through
 * script-context properties. A caller invokes doAction("start") on the singleton, which runs
 * doActionStart on a daemon thread. That method checks that the JNI library loaded and finds the
 * .tsp and installer files. It then deletes two marker files, runs the installer and waits for it,
 * and judges success by whether the tmp3 marker now exists and whether isTAPIInstalled reports
 * true. On success, setProgressOk asks for a restart, starts the XRPC server, adjusts the default
 * TAPI provider when Outlook is present, and stores the version in the registry. Every UI or model
 * change goes through syncExec or asyncExec, and the waits use this object's monitor.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal;

import com.ixtanex.eswt.model.ModelObject;
import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.eswt.widgets.windows.SMessageDialog;
import com.ixtanex.hud.extapp.win32.hudtapi.HUDTAPI;
import com.ixtanex.hud.model.MBModelUtils;
import com.ixtanex.hud.platform.HUDPlatform;
import com.ixtanex.hud.platform.TestKey;
import com.ixtanex.util.ObjectHolder;

import java.io.File;

class DLLInstaller {
    private final String DLLNAME = "hudtapi.tsp";
    private final String DLLNAME_X64 = "hudtapi_x64.tsp";
    private final String INSTALLER_NAME = "ElevatorRunner.exe";
    /**
     * 5 * 60 * 1000 = 300000 ms, so the marker-file wait gives up after five minutes.
     */
    private static final long INSTALL_WAIT_MS = 5 * 60 * 1000;
    
    /**
     * Single shared instance; the private constructor prevents others.
     */
    public static final DLLInstaller Instance = new DLLInstaller();
    
    private DLLInstaller() {
    }
    
    private void setProgress(String step) {
        setProgress(step, null);
    }
    
    /**
     * The step and info properties are written together in one syncExec, so a single-argument call
     * clears the info by writing null to it.
     */
    private void setProgress(final String step, final String error) {
        HUDPlatform.syncExec(new Runnable() {
            public void run() {
                IScriptContext.Instance.setProperty("[/tmp/setup-wizard/@hudtapi-install-step]", step);
                IScriptContext.Instance.setProperty("[/tmp/setup-wizard/@hudtapi-install-info]", error);
            }
        });
    }
    
    /**
     * Returns at once; because the thread is a daemon, a still-running install does not keep the
     * JVM alive at exit.
     */
    public void doAction(final String action) {
        Thread t = new Thread("HUDTAPIInstaller") {
            public void run() {
                doActionInternal(action);
            }
        };
        t.setDaemon(true);
        t.start();
    }
    
    /**
     * Only "start" triggers work; any other action, including null, is ignored because the
     * comparison is done on the literal.
     */
    public void doActionInternal(String action) {
        if ("start".equals(action)) {
            doActionStart();
        }
    }
    
    private void doActionStart() {
        setProgress("installation", "Checking prerequisites");
        // Stops before touching any file if the native library failed to load, since every later
        // step calls into it.
        if (!HUDTAPI.isLoadLibrary) {
            setProgress("error", "jni");
            return;
        }
        
        File dllFile;
        if (HUDPlatform.is64()) {
            dllFile = getSourceFile(DLLNAME_X64);    
        }
        else {
            dllFile = getSourceFile(DLLNAME);
        }
        
        try {
            setProgress("installation", "Checking installation image");
            
            File installerFile = getSourceFile(INSTALLER_NAME);
            
            // The installer is looked up before either check, so when both files are missing only
            // the DLL error is reported.
            if (dllFile == null) {
                setProgress("error", DLLNAME + " not found in install image");
                return;
            }
            
            if (installerFile == null) {
                setProgress("error", INSTALLER_NAME + " not found in install image");
                return;
            }
            
            setProgress("installation", "Checking installation folder");

            HUDPlatform.syncExec(new Runnable() {
                public void run() {
                    MBModelUtils.setInstalling(true);
                }
            });
            
            setProgress("installation", "Install new version");
            
            String pluginDir = HUDPlatform.getPluginPath(PluginActivator.getDefault().bundle);
            File tmp2 = new File(pluginDir, "tmp2.tmp");
            // Stale markers are removed first so that their presence after the installer runs
            // reflects this run only.
            if (tmp2.exists()) {
                tmp2.delete();
            }
            File tmp3 = new File(pluginDir, "tmp3.tmp");
            if (tmp3.exists()) {
                tmp3.delete();
            }
            
            // Passing an array keeps a path containing spaces as one argument instead of splitting
            // it into tokens.
            Process p = Runtime.getRuntime().exec(new String[] { installerFile.getAbsolutePath() });
            
            if (p == null) {
                setProgress("error", "installing");
                return;
            }
            
            // Blocks until the installer process exits; its three streams are then closed to
            // release their handles.
            p.waitFor();
            p.getInputStream().close();
            p.getErrorStream().close();
            p.getOutputStream().close();
            
            // After one second, the thread polls until tmp2 is gone, for at most INSTALL_WAIT_MS.
            // An interrupt ends that wait early.
            waitFor(1000);
            
            // wait while tmp2 marker file exists
            waitForFile(tmp2);
            
            // The installer is taken to have run only if it left tmp3 behind.
            boolean installerNotRun = !tmp3.exists();
            
            // Either check failing is reported as an error. The installing flag is reset only when
            // tmp3 is missing, so if tmp3 exists but TAPI is not detected the flag stays true.
            if (!isInstalled() || installerNotRun) {
                if (installerNotRun) {
                    HUDPlatform.syncExec(new Runnable() {
                        public void run() {
                            MBModelUtils.setInstalling(false);
                        }
                    });
                }
                    
                setProgress("error", "installing");
                return;
            }
            
            // This test key forces the error path even after both checks have passed.
            if (HUDPlatform.getTestKey(TestKey.ForceHUDTAPIInstallationFailed)) {
                setProgress("error", "installing");
            }
            else {
                setProgressOk();
            }
        }
        catch (Throwable e) {
            // Any failure ends up here, including an IOException from exec or an interrupt during
            // waitFor, and is reported as "unknown".
            HUDPlatform.logException(e);
            setProgress("error", "unknown");
            return;
        }
    }

    
    /**
     * Sleeps 100 ms before the first check, then checks every 100 ms while the file exists, until
     * an installer that ended without removing it is given up after INSTALL_WAIT_MS. Returns on
     * interrupt.
     */
    private void waitForFile(File tmp) {
        // The deadline is fixed before the first sleep, so the total wait includes that first 100
        // ms.
        long deadline = System.currentTimeMillis() + INSTALL_WAIT_MS;
        do {
            // wait needs the monitor to be held; nothing in this class calls notify, so each wait
            // lasts the full 100 ms unless the thread is interrupted.
            synchronized (this) {
                try {
                    wait(100);
                }
                catch (InterruptedException e) {
                    return;
                }
            }
        } while (tmp.exists() && System.currentTimeMillis() < deadline);
    }
    
    /**
     * Closing is disabled synchronously before "ok" is published. The restart prompt and the XRPC
     * server start are queued asynchronously, while the provider fix and the registry write run on
     * the installer thread.
     */
    private void setProgressOk() {
        HUDPlatform.syncExec(new Runnable() {
            public void run() {
                IScriptContext.Instance.setProperty("[/tmp/setup-wizard/@disableClose]", true);
            }
        });
        
        setProgress("ok");

        HUDPlatform.asyncExec(new Runnable() {
            public void run() {
                IScriptContext.Instance.setProperty("[/tmp/@system-restart-needed]", Boolean.TRUE);
                IScriptContext.Instance.setProperty("[/tmp/@system-restart-message]", "Installing HUD TAPI requires a restart of your computer.\nWould you like to continue?");
                IScriptContext.Instance.setProperty("[/tmp/@system-restart-message]", "Installing HUD TAPI requires a restart of your computer.\nWould you like to continue?");
                IScriptContext.Instance.setProperty("[/tmp/@system-restart-message-warning]", "Installing HUD TAPI requires a restart of your computer.");
                
                PluginPostActivator.Instance.startXRPCServer();
            }
        });
        
        fixDefaultTAPIProvider();
        
        // Stores the version string in the registry under the plugin's name.
        HUDTAPI.setStringParamToReg(PluginPostActivator.NAME, PluginPostActivator.VERSION);
    }
    
    private boolean isInstalled() {
        return HUDTAPI.isTAPIInstalled();
    }
    
    
    /**
     * The interrupt is swallowed and its status is not restored, so the waitForFile call that
     * follows still waits normally.
     */
    private void waitFor(int millis) {
        synchronized (this) {
            try {
                wait(millis);
            }
            catch (InterruptedException e) {
            }
        }
    }
    
    /**
     * Reads the model on the UI thread and passes the value back through the holder; a missing
     * property defaults to false, and a null holder value also yields false.
     */
    private static boolean isOutlookInstalled() {
        final ObjectHolder<Boolean> installed = new ObjectHolder<Boolean>();
        
        HUDPlatform.syncExec(new Runnable() {
            public void run() {
                ModelObject root = (ModelObject) IScriptContext.Instance.select("[/external/#outlook]", true);
                installed.value = (Boolean) root.getPropertyValue("outlook-installed", false);
            }
        });
        
        return installed.value == null ? false: installed.value.booleanValue();
    }
    
    /**
     * Does nothing unless Outlook is reported as installed; if the JNI library is missing, it
     * shows an error dialog instead.
     */
    private void fixDefaultTAPIProvider() {
        if (!isOutlookInstalled()) {
            return;
        }
        if (HUDTAPI.isLoadLibrary) {
            HUDTAPI.fixDefaultTAPIProvider();
        }
        else {
            SMessageDialog.openError("Error!", "The JNI Library hudtapi_jni.dll is not found.");
        }
    }
    
    /**
     * Returns null both when the file is absent and when the path is not a regular file, for
     * example a directory.
     */
    private File getSourceFile(String sourceName) {
        String pluginDir = HUDPlatform.getPluginPath(PluginActivator.getDefault().bundle);
        File file = new File(pluginDir, sourceName);
        if (!file.exists()) {
            return null;
        }
        if (!file.isFile()) {
            return null;
        }
        else {
            return file;
        }
    }
    
}
