/*
 * Keeps the communication manager's login configuration in step with the IRC connection properties
 * held in the script context. setDefaults seeds missing properties, and subscribe passes the
 * shared instance as listener for the same paths. Each model event or direct apply call re-reads
 * all eight values and compares them with the last applied ones. Only when something differs does
 * it build an IRCCmdLogin and LoginInfo and hand them to the manager. The last-applied fields are
 * shared state, updated only after setConfig returns.
 */
package com.ixtanex.hud.edition;

import com.ixtanex.eswt.model.ModelListener;
import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.hud.platform.HUDPlatform;
import com.ixtanex.pbxtray.basic.functions.SFFullVersion;
import com.ixtanex.pbxtray.communication.CommunicationPlugin;
import com.ixtanex.pbxtray.communication.LoginInfo;
import com.ixtanex.pbxtray.irc.command.IRCCmdLogin;
import com.ixtanex.util.StringUtils;

import org.eclipse.core.runtime.Platform;

public class IRCConnectionPropertiesListener implements ModelListener {
	/**
	 * Single shared instance; the private constructor means no other instance can be created
	 * outside this class.
	 */
	public static final IRCConnectionPropertiesListener Instance=new IRCConnectionPropertiesListener();
	
	/**
	 * Values from the last successful apply. The -1 start value of lastPort makes the first apply
	 * send the configuration, for example against the read default 6667.
	 */
	private String lastUser=null;
	private String lastPassword=null; 
	private String lastServer=null; 
	private int lastPort=-1;
	private String lastServerPassword=null;
	private int lastLoginTimeout = 30;
	private int lastLoginPause = 5;
	private int lastParkExtension = -1;

	private IRCConnectionPropertiesListener() {
		
	}

	public void apply() {
		apply(true);
	}
	
	/**
	 * notifyUser becomes the persist flag of setConfig: apply() passes true, onModelEvent passes
	 * the notFirstRun property and the startup login passes false. Any Throwable is logged here
	 * rather than thrown.
	 */
	public void apply(boolean notifyUser) {
		try {
			String user = IScriptContext.Instance.getStringProperty( "[/config/@ircUserPreference]", this, "" );
			String password = IScriptContext.Instance.getStringProperty( "[/config/@ircPasswordPreference]", this, "" );
			String server = IScriptContext.Instance.getStringProperty( "[/config/@ircServerPreference]", this, "localhost" );
			int port = IScriptContext.Instance.getIntegerProperty( "[/config/@ircPortPreference]", this, 6667 );
			String serverPassword = IScriptContext.Instance.getStringProperty( "[/config/@ircServerPasswordPreference]", this, "" );
			int loginTimeout = IScriptContext.Instance.getIntegerProperty( "[/config/@ircLoginTimeout]", this, 30 );
			int loginPause =  IScriptContext.Instance.getIntegerProperty( "[/config/@ircLoginPause]", this, 5 );
			int parkExtension =  IScriptContext.Instance.getIntegerProperty( "[/config/@ircParkExtension]", this, 9999 );
			// Any of the eight values differing counts as a change. For example, if only
			// loginPause moves from 5 to 10, the whole configuration is sent again.
			boolean changed = StringUtils.compare(lastUser, user) != 0 || StringUtils.compare(lastPassword, password) != 0 
						   || StringUtils.compare(lastServer, server) != 0 || lastPort != port
						   || StringUtils.compare(lastServerPassword, serverPassword) != 0 || lastLoginTimeout != loginTimeout || lastLoginPause != loginPause
						   || lastParkExtension != parkExtension;
			if(changed) {
				setCommunicationConfig(notifyUser, server, port, serverPassword, user, password, loginTimeout, loginPause);
				this.lastUser=user;
				this.lastPassword=password;
				this.lastServer=server;
				this.lastPort=port;
				this.lastServerPassword=serverPassword;
				this.lastLoginTimeout = loginTimeout;
				this.lastLoginPause = loginPause;
				this.lastParkExtension = parkExtension;
			}
		} catch (Throwable e) {
			HUDPlatform.logException(e);
		}
	}

	/**
	 * Builds the login command from the credentials, the OS and architecture joined by a slash
	 * (for example linux/x86_64), and the client version that SFFullVersion returns. LoginInfo
	 * receives the timeouts converted from seconds to milliseconds.
	 */
	public void setCommunicationConfig(boolean persist, String server, int port,
			String serverPassword, String user, String password, int loginTimeout, int loginPause) {
		IRCCmdLogin login = new IRCCmdLogin();
		login.setPlatformInformation(Platform.getOS() + "/" + Platform.getOSArch());
		login.setUserName(user);
		login.setPassword(password);
		login.setClientVersion((String) SFFullVersion.Instance.execute(IScriptContext.Instance, null));
		// 1000L forces long arithmetic, so 30 seconds becomes 30000 ms and large settings cannot
		// overflow int.
		LoginInfo info=new LoginInfo(login, user, server, port, serverPassword, 1000L * loginTimeout, 1000L * loginPause);
		try{
			// Errors from the communication manager are handed on to apply, which logs them and
			// keeps the old values, so the next apply tries again.
			CommunicationPlugin.getDefault().getManager().setConfig(info, persist);
		}catch(Throwable t){
			throw new IllegalStateException("The communication manager did not take the configuration", t);
		}
	}

	/**
	 * If the notFirstRun lookup throws, notifyUser stays false, so the change is applied without
	 * persisting.
	 */
	public void onModelEvent() {
		boolean notifyUser = false;
		try {
			notifyUser = IScriptContext.Instance.getBooleanProperty( "[/config/@notFirstRun]", null, false);
		}catch (Exception e) {
		}
		apply(notifyUser);
	}

	/**
	 * Writes defaultValue only when the property currently reads as null, so values already set
	 * survive every start.
	 */
	public void setDefault(IScriptContext scriptContext, String name, Object defaultValue) {
		Object value = scriptContext.getProperty(name, null);
		if(value == null) {
			scriptContext.setProperty(name, defaultValue);
		}
	}
	
	/**
	 * Besides the connection values that apply reads, this also seeds ircConnectOnStartup to true,
	 * which the startup login check reads.
	 */
	public void setDefaults() {
		IScriptContext scriptContext=IScriptContext.Instance;
		setDefault(scriptContext, "[/config/@ircUserPreference]", "");
		setDefault(scriptContext, "[/config/@ircPasswordPreference]", "");
		setDefault(scriptContext, "[/config/@ircServerPreference]", "localhost");
		setDefault(scriptContext, "[/config/@ircPortPreference]", 6600);
		setDefault(scriptContext, "[/config/@ircServerPasswordPreference]", "");
		setDefault(scriptContext, "[/config/@ircLoginTimeout]", 30);
		setDefault(scriptContext, "[/config/@ircLoginPause]", 5);
		setDefault(scriptContext, "[/config/@ircParkExtension]", 9000);
		setDefault(scriptContext, "[/config/@ircConnectOnStartup]", true);
	}

	/**
	 * Registers the shared instance as ModelListener for the eight paths that apply reads, plus
	 * ircConnectOnStartup.
	 */
	public void subscribe() {
		IScriptContext scriptContext=IScriptContext.Instance;
		scriptContext.execute("[/config/@ircUserPreference]",Instance);
		scriptContext.execute("[/config/@ircPasswordPreference]",Instance);
		scriptContext.execute("[/config/@ircServerPreference]",Instance);
		scriptContext.execute("[/config/@ircPortPreference]",Instance);
		scriptContext.execute("[/config/@ircServerPasswordPreference]",Instance);
		scriptContext.execute("[/config/@ircLoginTimeout]",Instance);
		scriptContext.execute("[/config/@ircLoginPause]",Instance);
		scriptContext.execute("[/config/@ircParkExtension]",Instance);
		scriptContext.execute("[/config/@ircConnectOnStartup]",Instance);
	}
	/**
	 * Reports this listener as not disposed; it is a static final singleton.
	 */
	public boolean isDisposed() {
		return false;
	}
}
