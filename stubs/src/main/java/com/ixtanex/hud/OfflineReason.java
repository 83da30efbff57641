// Stand-in for the HUD host's reasons for being offline; the model holds them by name.
package com.ixtanex.hud;

public enum OfflineReason {
	Disconnected
}
