// Stand-in for the HUD host's UI plug-in: keeps the /config subtree in a preferences file in
// Eclipse's configuration area, with the host version that saved it.
package com.ixtanex.eswt;

import com.ixtanex.eswt.model.ModelContext;
import com.ixtanex.eswt.model.ModelObject;
import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.hud.platform.HUDPlatform;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.Platform;

public class ESWTPlugin {
	private static final String VERSION_KEY = "host.version";

	public static File getPreferencesFile() {
		return new File(Platform.getConfigurationLocation().getURL().getFile(), "hud-preferences.properties");
	}

	public static void savePreferences() throws IOException {
		Properties props = new Properties();
		props.setProperty(VERSION_KEY, HUDPlatform.VERSION);
		ModelObject config = ModelContext.Instance.getRoot().getElement("config", false);
		if (config != null) {
			collect(config, props);
		}
		OutputStream out = new FileOutputStream(getPreferencesFile());
		try {
			props.store(out, "HUD preferences");
		} finally {
			out.close();
		}
	}

	private static void collect(ModelObject node, Properties props) {
		for (Map.Entry<String, Object> e : node.getProperties().entrySet()) {
			Object v = e.getValue();
			String type = v instanceof Boolean ? "b:" : v instanceof Integer ? "i:" : v instanceof String ? "s:" : null;
			if (type != null) {
				props.setProperty(node.getPath() + "/@" + e.getKey(), type + v);
			}
		}
		for (ModelObject child : node.getElements()) {
			collect(child, props);
		}
		for (ModelObject child : node.getRecords()) {
			collect(child, props);
		}
	}

	/** Loads the saved /config, and tells the platform when another host version saved it. */
	public static void loadPreferences() throws IOException {
		File file = getPreferencesFile();
		if (!file.isFile()) {
			return;
		}
		Properties props = new Properties();
		InputStream in = new FileInputStream(file);
		try {
			props.load(in);
		} finally {
			in.close();
		}
		HUDPlatform.Instance.setObsoleteConfig(!HUDPlatform.VERSION.equals(props.getProperty(VERSION_KEY)));
		for (String key : props.stringPropertyNames()) {
			String v = props.getProperty(key);
			if (key.equals(VERSION_KEY)) {
				continue;
			}
			Object value = v.startsWith("b:") ? Boolean.valueOf(v.substring(2))
					: v.startsWith("i:") ? (Object) Integer.valueOf(v.substring(2)) : v.substring(2);
			IScriptContext.Instance.setProperty("[" + key + "]", value);
		}
	}
}
