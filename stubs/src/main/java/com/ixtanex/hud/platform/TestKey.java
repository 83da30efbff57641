// Stand-in for the HUD host's test keys, read from the system properties hud.testkey.<Name>.
package com.ixtanex.hud.platform;

public enum TestKey {
	ForceUpgrade, ForceUpgradeURL, ForceUpgradeLogin, ForceUpgradePass, ForceOutlookAddOnInstallationFailed,
	ForceOutlookNotInstalled, ForceHUDTAPIInstallationFailed
}
