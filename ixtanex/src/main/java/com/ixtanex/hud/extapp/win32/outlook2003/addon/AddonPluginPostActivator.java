/*
 * Hooks the add-on into startup run levels. At level1 it records whether the mail client is
 * installed. At level2 it publishes the stored version and the COM add-on state to the setup
 * wizard, registers the wizard page, and switches both the installer and the checker to
 * external-installer mode when HUDPlatform.isVista() holds. At level3 it starts the periodic
 * add-on check. The registry value under PATH and NAME is shared with AddonInstaller, which writes
 * "installing", "old" or VERSION to it.
 */
package com.ixtanex.hud.extapp.win32.outlook2003.addon;

import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.hud.model.MBModelUtils;
import com.ixtanex.hud.platform.HUDPlatform;
import com.ixtanex.hud.platform.IHUDPluginActivator;
import com.ixtanex.hud.platform.ITimerRegistry;
import com.ixtanex.hud.platform.RunLevel;

import java.util.TimerTask;

public class AddonPluginPostActivator implements IHUDPluginActivator {

    /**
     * Written to the registry by AddonInstaller after a standard install and passed as the page
     * version to registerSetupPage.
     */
    final static String VERSION = "1.0.13"; //$NON-NLS-1$
    
    final static String NAME = "outlook-addon"; //$NON-NLS-1$
    final static String PATH = "Software\\Ixtanex\\HUD"; //$NON-NLS-1$
    
    public void freeInitializers() throws Exception {
    }

    public void postStart(RunLevel level) throws Exception {
        // Separate ifs: each call handles the one level passed in.
        if (RunLevel.level1_eswtStarted == level) {
            level1_eswtStarted();
        }
        if (RunLevel.level2_beforeSetup == level) {
            level2_beforeSetup();
        }
        if (RunLevel.level3_guiStarted == level) {
            level3_guiStarted();
        }
    }
    
    private void level1_eswtStarted() {
        AddonUtils.checkOutlookInstalled();
    }

    private void level3_guiStarted() {
        IScriptContext.Instance.setDefaultProperty("[/config/@outlook-2003-check-addon]", true); //$NON-NLS-1$
        // The first check runs after 10 seconds and later checks every 30 seconds on the ui timer.
        ITimerRegistry.Instance.schedule(ITimerRegistry.Timers.ui, new TimerTask() {
            @Override
            public void run() {
                AddonUtils.checkAddonInstalled();
            }
        }, 10000, 30000);
    }

    private void level2_beforeSetup() {
        registerStandard();
    }

    private void registerStandard() {
        final String realVersion = OutlookJNI.getStringParamFromReg(
            OutlookJNI.HKEY_CURRENT_USER, AddonPluginPostActivator.PATH, AddonPluginPostActivator.NAME);
        
        IScriptContext.Instance.setProperty(
            "[/config/setup-wizard/@setup-wizard-page-outlook2003-addon-lastVersion]", realVersion); //$NON-NLS-1$
        IScriptContext.Instance.setProperty(
            "[/config/setup-wizard/@setup-wizard-page-outlook2003-addon-installed]", OutlookJNI.isCOMAddonInstalled(HUDPlatform.isVista()) == OutlookJNI.RETURN_TRUE); //$NON-NLS-1$
        // Null means the key was never written. The wizard property is set to null and "old" is
        // stored, so later startups read a non-null value.
        if (realVersion == null) {
            IScriptContext.Instance.setProperty(
                "[/config/setup-wizard/@setup-wizard-page-outlook2003-addon]", realVersion); //$NON-NLS-1$
            OutlookJNI.setStringParamToReg(OutlookJNI.HKEY_CURRENT_USER, AddonPluginPostActivator.PATH, AddonPluginPostActivator.NAME, "old"); //$NON-NLS-1$
        }
        MBModelUtils.registerSetupPage("setup-wizard-page-outlook2003-addon", VERSION, true, false);
        
        
        // The installer and the checker switch together, so both use the external-installer key
        // and registration check.
        if (HUDPlatform.isVista()) {
            AddonInstaller.Instance.setDotNetMode();
            AddonUtils.setDotNetMode();
        }
    }

    public void preStop() throws Exception {
    }

    public void startScripting() throws Exception {
        new _SFBundle();
    }

}
