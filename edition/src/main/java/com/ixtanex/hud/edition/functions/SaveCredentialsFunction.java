/*
 * Script function setup-wizard:save-credentials, which returns a UICommand. Running the command
 * resets the credentials mode and copies the dialog's properties and settings from /tmp into
 * /config. It then marks the first run as done, requests a connection to the base, saves the
 * preferences, and finishes the wizard or moves to its next page.
 */
package com.ixtanex.hud.edition.functions;

import com.ixtanex.eswt.ESWTPlugin;
import com.ixtanex.eswt.command.UICommand;
import com.ixtanex.eswt.model.ModelListener;
import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.eswt.script.functions.ESWTFunctionBase;
import com.ixtanex.eswt.widgets.IWidget;
import com.ixtanex.hud.model.MBModelUtils;
import com.ixtanex.hud.platform.HUDPlatform;

class SaveCredentialsFunction extends ESWTFunctionBase<UICommand>{
	public final static SaveCredentialsFunction instance=new SaveCredentialsFunction();
	
	private SaveCredentialsFunction() {}

	@Override
	public UICommand executeN(IScriptContext scriptContext, ModelListener listener, Object... args) {
		return new UICommand(){

			@Override
			public boolean execute(IWidget widget) {
				try {
					IScriptContext.Instance.setProperty("[/tmp/setup-wizard/@credentials-mode]","default");
					MBModelUtils.copyProperties("[/tmp/dialog]","[/config]",null);
					MBModelUtils.copyAll("[/tmp/dialog/settings]","[/config/settings]",null);
					IScriptContext.Instance.setProperty("[/config/@notFirstRun]", true);
					IScriptContext.Instance.setProperty("[/tmp/@forceConnectToBase]", true);
					// Preferences are written before the wizard step runs, so the copied values
					// are stored even if finishing or moving to the next page fails.
					ESWTPlugin.savePreferences();

					((UICommand)IScriptContext.Instance.select(
							"if(setup-wizard:is-last-page([/eswt/setup-wizard/@current-page]), "
									+"setup-wizard:finish(), "
									+"setup-wizard:next-page())")).execute(widget);
				} catch ( Throwable e ) {
					HUDPlatform.logException(e);
					// On any failure the error is logged and the credentials mode is reset to
					// default; the command still returns true.
					IScriptContext.Instance.setProperty("[/tmp/setup-wizard/@credentials-mode]","default");
				}
				return true;
			}
		};
	}

	@Override
	public String getName() {
		return "setup-wizard:save-credentials";
	}
}
