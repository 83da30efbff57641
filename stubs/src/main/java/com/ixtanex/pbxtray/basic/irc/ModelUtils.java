// Stand-in for the HUD host's model helpers of the PBX side.
package com.ixtanex.pbxtray.basic.irc;

import com.ixtanex.eswt.model.ModelObject;
import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.hud.model.MBExtension;

public class ModelUtils {
	public static MBExtension selectExtension(int ext, boolean create) {
		return MBExtension.of((ModelObject) IScriptContext.Instance.select("[/extensions/#" + ext + "]", create));
	}
}
