// Stand-in for the HUD host's call types; the model holds them by name.
package com.ixtanex.hud;

public enum CallType {
	Ext2Ext, Incoming, Outbound, Parked, Queue, Conference
}
