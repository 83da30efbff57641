// Stand-in for the HUD host's full-version() script function: the host's version text.
package com.ixtanex.pbxtray.basic.functions;

import com.ixtanex.eswt.model.ModelListener;
import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.eswt.script.functions.ESWTFunctionBase;
import com.ixtanex.hud.platform.HUDPlatform;

public class SFFullVersion extends ESWTFunctionBase<String> {
	public static final SFFullVersion Instance = new SFFullVersion();

	@Override
	public String executeN(IScriptContext context, ModelListener listener, Object... args) {
		return "HUD " + HUDPlatform.getEditionName() + " " + HUDPlatform.VERSION;
	}

	@Override
	public String getName() {
		return "full-version";
	}
}
