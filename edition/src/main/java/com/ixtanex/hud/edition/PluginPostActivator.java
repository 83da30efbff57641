/*
 * Hooks the lite edition into the platform's run-level startup. At platform start it grants local
 * record and barge permissions. Before setup it registers three setup wizard pages and sets the
 * up-url, up-username and up-password properties. Once the GUI is up it subscribes the IRC
 * listener, applies the configuration and may log in.
 */
package com.ixtanex.hud.edition;

import com.ixtanex.eswt.model.ModelObject;
import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.hud.edition.functions._SFBundle;
import com.ixtanex.hud.model.MBModelUtils;
import com.ixtanex.hud.platform.HUDPlatform;
import com.ixtanex.hud.platform.IHUDPluginActivator;
import com.ixtanex.hud.platform.RunLevel;
import com.ixtanex.pbxtray.communication.CommunicationPlugin;

public class PluginPostActivator implements IHUDPluginActivator {
	public void postStart(RunLevel _runLevel) throws Exception {
		// level0 is tested on its own and levels 2 and 3 form an else-if chain; each call acts on
		// one level.
		if(_runLevel == RunLevel.level0_platformStart) {
			setLocalPermissions();
		}
		if(_runLevel == RunLevel.level2_beforeSetup) {
			registerSetupPages();
		} else if(_runLevel == RunLevel.level3_guiStarted) {
			loginOnStartup();
		}
	}

	private void setLocalPermissions() {
		IScriptContext.Instance.setProperty("[/config/lperm/@oe-record]", true );
		IScriptContext.Instance.setProperty("[/config/lperm/@pe-record]", true );
		IScriptContext.Instance.setProperty("[/config/lperm/@oe-barge]", true);
	}

	private void registerSetupPages() {
		// When a license is forced or the configuration is obsolete, the license page property is
		// reset to an empty string before the page is registered.
		if(HUDPlatform.isForceLicenseExist()||HUDPlatform.Instance.isObsoleteConfig()){
			 IScriptContext.Instance.setProperty("[/config/setup-wizard/@setup-wizard-page-license]", "");
		}
		MBModelUtils.registerSetupPage("setup-wizard-page-license", "1.1", false, false);
		MBModelUtils.registerSetupPage("setup-wizard-page-user-credentials", "1.0", false, false);
		MBModelUtils.registerSetupPage("setup-wizard-page-connection", "1.0", false, false);
		IScriptContext.Instance.setProperty("[/config/@up-url]", "http://cp.pbx-vendor.example/cpa.cgi?do=authenticate&username=THE_USERNAME&password=THE_PASSWORD");
		IScriptContext.Instance.setProperty("[/config/@up-username]", "null");
		IScriptContext.Instance.setProperty("[/config/@up-password]", "null");
		// The urllauncher settings page is removed only if the select finds it.
		ModelObject page = (ModelObject) IScriptContext.Instance.select( "[/eswt/setting-page/#urllauncher]",false);
		if(page != null) {
			page.removeSelf();
		}
	}

	private void loginOnStartup() {
		// Runs later on the platform's async executor. subscribe comes before apply(false), which
		// pushes the configuration without persisting it. Login requires notFirstRun and an
		// ircConnectOnStartup that is true or unset, so a first run never connects.
		HUDPlatform.asyncExec(new Runnable(){
			public void run() {
				try {
					IRCConnectionPropertiesListener.Instance.subscribe();
					IRCConnectionPropertiesListener.Instance.apply(false);
					Boolean notFirstRun = IScriptContext.Instance.getBooleanProperty( "[/config/@notFirstRun]", null, false);
					Boolean connectOnStartup = IScriptContext.Instance.toBoolean(IScriptContext.Instance.select("[/config/@ircConnectOnStartup]",false));
					if((connectOnStartup == null ? true : connectOnStartup) && notFirstRun) {
						CommunicationPlugin.getDefault().getManager().login();
					}
				} catch (Throwable e) {
					HUDPlatform.logException(e);
				}
			}
		});
	}

	public void preStop() throws Exception {
	}
	public void freeInitializers() throws Exception {
	}
	public void startScripting() throws Exception {
		_SFBundle.register();
	}

}
