// Stand-in for the HUD host's connection status listener: records that the offline tooltip is on.
package com.ixtanex.pbxtray.basic.irc;

import com.ixtanex.eswt.script.IScriptContext;

public class CommunicationStatusListener {
	public static void enableOfflineTooltip() {
		IScriptContext.Instance.setProperty("[/tmp/@offline-tooltip-enabled]", true);
	}
}
