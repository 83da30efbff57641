// Stand-in for the HUD host's PBX communication plug-in. Its manager keeps the login configuration
// and, on login, reports the connection online; it reaches no PBX.
package com.ixtanex.pbxtray.communication;

import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.hud.ConnectionState;
import com.ixtanex.hud.platform.HUDPlatform;

public class CommunicationPlugin {
	private static final CommunicationPlugin plugin = new CommunicationPlugin();
	private final Manager manager = new Manager();

	public static CommunicationPlugin getDefault() {
		return plugin;
	}

	public Manager getManager() {
		return manager;
	}

	public static class Manager {
		private volatile LoginInfo config;

		public LoginInfo getConfig() {
			return config;
		}

		public void setConfig(LoginInfo config, boolean persist) {
			this.config = config;
			HUDPlatform.println("[pbx] login configuration: " + config + (persist ? " (notify)" : ""));
		}

		public void login() {
			HUDPlatform.println("[pbx] login " + config.user + "@" + config.server + ":" + config.port);
			IScriptContext.Instance.setProperty("[/status/@ircState]", ConnectionState.Online);
		}
	}
}
