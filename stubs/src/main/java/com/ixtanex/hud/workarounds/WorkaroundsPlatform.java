// Stand-in for the HUD host's rules for comparing PBX calls.
package com.ixtanex.hud.workarounds;

import com.ixtanex.util.ObjectUtils;

public class WorkaroundsPlatform {
	/** The caller-ID name the PBX shows on the calls it places to the user's phone for the user. */
	public static final String SYSTEM_CALLING_CALLER_ID_NAME = "HUD Call";

	public static boolean isCallIdEquals(String id1, String id2) {
		return ObjectUtils.equals(id1, id2);
	}

	public static boolean isSystemCallingCallerIdName(String name) {
		return SYSTEM_CALLING_CALLER_ID_NAME.equals(name);
	}

	/** Channel names are compared without their unique "-xxxx" suffix. */
	public static boolean isCallChannelsEqualsForQueueCall(String channel1, String channel2) {
		if (channel1 == null || channel2 == null) {
			return false;
		}
		return withoutSuffix(channel1).equals(withoutSuffix(channel2));
	}

	private static String withoutSuffix(String channel) {
		int dash = channel.lastIndexOf('-');
		return dash < 0 ? channel : channel.substring(0, dash);
	}
}
