/*
 * Periodic health check for the installed add-on, run from the level3 timer. After the config,
 * model and setup-wizard gates pass, it asks native code whether the COM add-on is registered. On
 * a first failure it starts one background repair that sets LoadBehavior and, in standard mode,
 * also runs a repair executable from the bundle. If the add-on is still missing after that repair,
 * later checks show a warning or error notice at most once per day. The static flags and the
 * timestamp carry this state across checks and the repair thread.
 */
package com.ixtanex.hud.extapp.win32.outlook2003.addon;

import com.ixtanex.eswt.model.ModelObject;
import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.eswt.widgets.windows.NoticeRegistry;
import com.ixtanex.hud.platform.HUDPlatform;
import com.ixtanex.hud.platform.TestKey;

import java.io.File;

public class AddonUtils {
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day between repeated notices.
     */
    private static final int WARNING_PERIOD = 24 * 60 * 60 * 1000;
    private static final String OUTLOOK_ADDON_WARNING = "outlook-addon-warning"; //$NON-NLS-1$
    private static final String OUTLOOK_ADDON_ERROR = "outlook-addon-error"; //$NON-NLS-1$
    final static String VERSION = "1.0"; //$NON-NLS-1$
    final static String FIX_FILE_NAME = "outlook_addon_install.exe"; //$NON-NLS-1$

    private static boolean fixed = false;
    private static boolean fixing = false;
    
    private static boolean dotNetMode = false;
    
    /**
     * Starting at -1 means the first notice after a repair shows at once, since current - (-1) is
     * larger than WARNING_PERIOD.
     */
    private static long addonWarningTimestamp = -1;
    
    
    public static void checkAddonInstalled() {
        assert HUDPlatform.checkDisplayThread();
        
        // Any failed gate returns before the native call and leaves fixed, fixing and the
        // timestamp unchanged.
        if (!isAddonCheckEnabled() || !isOutlookInstalled() ||
            !isOutlookIntegrationEnabled() || !isAddonInstalled()) {
            return;
        }
        
        int result = isCOMAddonInstalled();
        long current = System.currentTimeMillis();
        
        // A registered add-on resets fixed, so a later failure gets a fresh repair attempt rather
        // than only a notice.
        if (result == OutlookJNI.RETURN_TRUE) {
            fixed = false;
            return;
        }
        
        
        // Once a repair has run, failures produce notices instead of new repairs. RETURN_FALSE
        // shows the warning and any other result, such as RETURN_ERROR, shows the error. A notice
        // at time t blocks the next one until t plus one day.
        if (fixed) {
            if (current - addonWarningTimestamp > WARNING_PERIOD) {
                if (result == OutlookJNI.RETURN_FALSE) {
                    NoticeRegistry.Instance.showFor(null, OUTLOOK_ADDON_WARNING, null, getShowTimeMillis());
                } else {
                    NoticeRegistry.Instance.showFor(null, OUTLOOK_ADDON_ERROR, null, getShowTimeMillis());
                }
                addonWarningTimestamp = current;
            }
            return;
        }
        
        // fixing is set before the thread starts, so timer ticks that arrive during a repair
        // return here instead of starting a second thread.
        if (fixing) {
            return;
        }
        fixing = true;
        
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    if (dotNetMode) {
                        OutlookJNI.setIntParamToReg(OutlookJNI.HKEY_CURRENT_USER, 
                                "Software\\Microsoft\\Office\\Outlook\\Addins\\HUDAddin.connect", "LoadBehavior", 3); //$NON-NLS-1$ //$NON-NLS-2$
                    } else {
                        OutlookJNI.setIntParamToReg(OutlookJNI.HKEY_CURRENT_USER, 
                                "Software\\Microsoft\\Office\\Outlook\\Addins\\OutlookHUD.AddinDesigner", "LoadBehavior", 3); //$NON-NLS-1$ //$NON-NLS-2$
                        File file = AddonPlugin.getDefault().getResourceFile(FIX_FILE_NAME);
                        Runtime.getRuntime().exec(new String[] { file.getAbsolutePath() });
                    }
                    // Reached only without an exception; on failure fixed stays false, so the next
                    // tick, 30 seconds later, tries the repair again.
                    fixed = true;
                } catch (Exception ex) {
                    HUDPlatform.logException(ex);
                } finally {
                    fixing = false;
                }
            }
        });
        
        thread.setDaemon(true);
        thread.start();
    }
    
    
    private static int isCOMAddonInstalled() {
        int result = OutlookJNI.isCOMAddonInstalled(dotNetMode);
        // The test key overrides the native answer and makes the add-on look unregistered.
        if (HUDPlatform.getTestKey(TestKey.ForceOutlookAddOnInstallationFailed)) {
            result = OutlookJNI.RETURN_FALSE;
        }
        return result;
    }
    
    /**
     * Notices stay shown for 20,000 ms, that is 20 seconds.
     */
    private static int getShowTimeMillis() {
        return 20000;
    }
    
    public static boolean isAddonCheckEnabled() {
        return IScriptContext.Instance.getBooleanProperty("[/config/@outlook-2003-check-addon]", null, Boolean.valueOf(true)); //$NON-NLS-1$
    }
    
    public static boolean isAddonInstalled() {
        ModelObject root = (ModelObject) IScriptContext.Instance.select("[/config/setup-wizard]"); //$NON-NLS-1$
        // A missing property reads as false, so an add-on the wizard never marked installed is not
        // checked.
        return ((Boolean)root.getPropertyValue("setup-wizard-page-outlook2003-addon-installed", false));
    }

    public static boolean isOutlookInstalled() {
        ModelObject root = (ModelObject) IScriptContext.Instance.select("[/external/#outlook]", true); //$NON-NLS-1$
        return ((Boolean)root.getPropertyValue("outlook-installed", false));
    }
    
    public static void checkOutlookInstalled() {
        // With the test key set, the && short-circuits and the native check is skipped.
        boolean outlookInstalled = !HUDPlatform.getTestKey(TestKey.ForceOutlookNotInstalled) && OutlookJNI.isOutlookInstalled();
        ModelObject root = (ModelObject) IScriptContext.Instance.select("[/external/#outlook]", true); //$NON-NLS-1$
        root.setProperty("outlook-installed", outlookInstalled); //$NON-NLS-1$
    }
    
    public static boolean isOutlookIntegrationEnabled() {
        try {
            // A failing property read is logged and treated as integration being off.
            return IScriptContext.Instance.getBooleanProperty("[/config/@outlook-2003-address-book-enabled]", null); //$NON-NLS-1$
        } catch (Exception ex) {
            HUDPlatform.logException(ex);
            return false;
        }
    }
    
    public static void setDotNetMode() {
        dotNetMode = true;
    }

}
