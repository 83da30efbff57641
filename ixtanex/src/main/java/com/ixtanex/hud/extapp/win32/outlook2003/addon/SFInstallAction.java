/*
 * Script function outlook-addon:install-action: executeN turns its first argument into a string,
 * which must be present, and returns a UICommand. When run, that command passes the string to
 * AddonInstaller.doAction and returns true at once, since the work continues on a background
 * thread.
 */
package com.ixtanex.hud.extapp.win32.outlook2003.addon;

import com.ixtanex.eswt.command.UICommand;
import com.ixtanex.eswt.model.ModelListener;
import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.eswt.script.functions.ESWTFunctionBase;
import com.ixtanex.eswt.widgets.IWidget;

class SFInstallAction extends ESWTFunctionBase<UICommand> {

    public static final SFInstallAction Instance = new SFInstallAction();

    private SFInstallAction() {
    }

    public String getName() {
        return "outlook-addon:install-action"; //$NON-NLS-1$
    }

    @Override
    public UICommand executeN(IScriptContext context, ModelListener listener,
            Object... params)  {
        
        final String action = toString(context, params[0]);
        return new UICommand() {
            
            public boolean execute(IWidget sender) {
                AddonInstaller.Instance.doAction(action);

                return true;
            }
        };
    }

}
