// Stand-in for the HUD host's start-with-the-system setting: records it under /eswt.
package com.ixtanex.eswt;

import com.ixtanex.eswt.script.IScriptContext;

public class StartupManager {
	public static final StartupManager Instance = new StartupManager();

	public boolean isStartupSupported() {
		return true;
	}

	public void setStartupEnabled(boolean enabled) {
		System.out.println("[startup] " + enabled);
		IScriptContext.Instance.setProperty("[/eswt/@startup-enabled]", enabled);
	}
}
