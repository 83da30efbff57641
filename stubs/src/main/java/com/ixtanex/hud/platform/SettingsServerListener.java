// Stand-in for the HUD host's callback of the settings server.
package com.ixtanex.hud.platform;

import org.w3c.dom.Document;

public interface SettingsServerListener {
	void applySetings(Document document);
}
