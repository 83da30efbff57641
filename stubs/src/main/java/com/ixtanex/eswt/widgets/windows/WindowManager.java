// Stand-in for the HUD host's window manager: prints the dialog it would show and records it under
// /eswt/dialogs.
package com.ixtanex.eswt.widgets.windows;

import com.ixtanex.eswt.script.IScriptContext;

public class WindowManager {
	public static final WindowManager Instance = new WindowManager();

	public void showDialog(String name) {
		System.out.println("[dialog] " + name);
		IScriptContext.Instance.setProperty("[/eswt/dialogs/#" + name + "/@shown]", true);
	}
}
