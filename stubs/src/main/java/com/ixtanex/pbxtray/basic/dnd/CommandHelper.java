// Stand-in for the HUD host's PBX commands: each is printed and recorded under /pbx/commands, and
// no PBX is reached.
package com.ixtanex.pbxtray.basic.dnd;

import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.hud.model.MBExtension;
import com.ixtanex.hud.platform.HUDPlatform;

import java.util.concurrent.atomic.AtomicInteger;

public class CommandHelper {
	private static final AtomicInteger nextId = new AtomicInteger(1);

	public static int makeExt2ManualCall(MBExtension extension, String phone, int ext) {
		int id = record("make-call", "from", ext, "to", phone);
		HUDPlatform.println("[pbx] #" + id + " call from " + ext + " to " + phone);
		return id;
	}

	public static void requestHangup(int ext, String channel, String callId) {
		int id = record("hangup", "ext", ext, "call-id", callId);
		HUDPlatform.println("[pbx] #" + id + " hang up " + callId + " of " + ext + " on " + channel);
	}

	/** Records the command on the display thread, where the model is changed. */
	private static int record(final String command, final String name1, final Object value1, final String name2,
			final Object value2) {
		final int id = nextId.getAndIncrement();
		HUDPlatform.syncExec(new Runnable() {
			public void run() {
				String path = "[/pbx/commands/#" + id;
				IScriptContext.Instance.setProperty(path + "/@command]", command);
				IScriptContext.Instance.setProperty(path + "/@" + name1 + "]", value1);
				IScriptContext.Instance.setProperty(path + "/@" + name2 + "]", value2);
				IScriptContext.Instance.setProperty("[/pbx/@last-command]", id);
			}
		});
		return id;
	}
}
