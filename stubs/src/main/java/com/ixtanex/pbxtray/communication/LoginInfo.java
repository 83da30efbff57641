// Stand-in for the HUD host's login configuration.
package com.ixtanex.pbxtray.communication;

import com.ixtanex.pbxtray.irc.command.IRCCmdLogin;

public class LoginInfo {
	public final IRCCmdLogin login;
	public final String user;
	public final String server;
	public final int port;
	public final String serverPassword;
	public final long loginTimeout;
	public final long loginPause;

	public LoginInfo(IRCCmdLogin login, String user, String server, int port, String serverPassword, long loginTimeout,
			long loginPause) {
		this.login = login;
		this.user = user;
		this.server = server;
		this.port = port;
		this.serverPassword = serverPassword;
		this.loginTimeout = loginTimeout;
		this.loginPause = loginPause;
	}

	@Override
	public String toString() {
		return "user=" + user + " server=" + server + ":" + port + " timeout=" + loginTimeout + "ms pause=" + loginPause
				+ "ms client=" + login.clientVersion + " platform=" + login.platformInformation;
	}
}
