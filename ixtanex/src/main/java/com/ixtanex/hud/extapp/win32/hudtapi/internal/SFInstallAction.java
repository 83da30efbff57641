/*
 * Script function that reads its first argument as a string and returns a UI command which, when
 * run, passes that string to the DLL installer's doAction and reports success.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal;

import com.ixtanex.eswt.command.UICommand;
import com.ixtanex.eswt.model.ModelListener;
import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.eswt.script.functions.ESWTFunctionBase;
import com.ixtanex.eswt.widgets.IWidget;

public class SFInstallAction extends ESWTFunctionBase<UICommand> {
  public static final SFInstallAction Instance = new SFInstallAction();

  private SFInstallAction() {
  }

  @Override
  public UICommand executeN(IScriptContext context, ModelListener listener, Object... params) {
    // The action text is fixed when the script builds the command, not when the command runs;
    // params must hold at least one element.
    final String action = toString(context, params[0]);

    return new UICommand() {
      public boolean execute(IWidget sender) {
        DLLInstaller.Instance.doAction(action);
        return true;
      }
    };
  }

  public String getName() {
    return "hudtapi:install-action";
  }
}
