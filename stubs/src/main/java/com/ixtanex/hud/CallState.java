// Stand-in for the HUD host's a call's states; the model holds them by name.
package com.ixtanex.hud;

public enum CallState {
	allocated, ringing, talking, holding, finished
}
