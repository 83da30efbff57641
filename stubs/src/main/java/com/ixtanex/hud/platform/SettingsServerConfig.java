// Stand-in for the HUD host's settings server client: GETs [/config/@up-url] with the user's
// credentials and hands the parsed XML to the listener; a failure is logged, the listener not called.
package com.ixtanex.hud.platform;

import com.ixtanex.eswt.script.IScriptContext;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class SettingsServerConfig {
	public static final SettingsServerConfig Instance = new SettingsServerConfig();

	public void refreshSettingTrixbox(String user, String password, SettingsServerListener listener) {
		try {
			String url = IScriptContext.Instance.getStringProperty("[/config/@up-url]", null)
					.replace("THE_USERNAME", URLEncoder.encode(user, "UTF-8"))
					.replace("THE_PASSWORD", URLEncoder.encode(password, "UTF-8"));
			InputStream in = new URL(url).openStream();
			Document document;
			try {
				document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			} finally {
				in.close();
			}
			listener.applySetings(document);
		} catch (Exception e) {
			HUDPlatform.logException(e);
		}
	}
}
