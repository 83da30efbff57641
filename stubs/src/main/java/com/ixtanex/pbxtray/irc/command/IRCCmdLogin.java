// Stand-in for the HUD host's IRC login command: the values the login sends.
package com.ixtanex.pbxtray.irc.command;

public class IRCCmdLogin {
	public String platformInformation;
	public String userName;
	public String password;
	public String clientVersion;

	public void setPlatformInformation(String platformInformation) {
		this.platformInformation = platformInformation;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}
}
