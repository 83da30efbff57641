// Stand-in for the HUD host's notices: prints the notice it would show and counts it under
// /eswt/notices.
package com.ixtanex.eswt.widgets.windows;

import com.ixtanex.eswt.script.IScriptContext;

public class NoticeRegistry {
	public static final NoticeRegistry Instance = new NoticeRegistry();

	public void showFor(Object owner, String id, Object params, int millis) {
		System.out.println("[notice] " + id + " for " + millis + " ms");
		String path = "[/eswt/notices/#" + id + "/@count]";
		IScriptContext.Instance.setProperty(path, IScriptContext.Instance.getIntegerProperty(path, null, 0) + 1);
	}
}
