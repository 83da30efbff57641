// Stand-in for the HUD host's start-up run levels, in the order the host passes them.
package com.ixtanex.hud.platform;

public enum RunLevel {
	level0_platformStart, level1_eswtStarted, level2_beforeSetup, level3_guiStarted
}
