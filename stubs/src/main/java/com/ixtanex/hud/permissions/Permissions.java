// Stand-in for the HUD host's permission rules: the boolean at [/config/lperm/@<action>], allowed
// when unset.
package com.ixtanex.hud.permissions;

import com.ixtanex.eswt.script.IScriptContext;

public class Permissions {
	public static boolean isAllowed(String action, Object[] params) {
		return IScriptContext.Instance.getBooleanProperty("[/config/lperm/@" + action + "]", null, true);
	}
}
