// Stand-in for the HUD host's connection states with the PBX; the model holds them by name.
package com.ixtanex.hud;

public enum ConnectionState {
	Online, Offline
}
