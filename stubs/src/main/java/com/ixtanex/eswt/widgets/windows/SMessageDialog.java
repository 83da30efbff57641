// Stand-in for the HUD host's message box: prints the error and records it under /eswt.
package com.ixtanex.eswt.widgets.windows;

import com.ixtanex.eswt.script.IScriptContext;

public class SMessageDialog {
	public static void openError(String title, String text) {
		System.out.println("[error] " + title + " " + text);
		IScriptContext.Instance.setProperty("[/eswt/@last-error]", text);
	}
}
