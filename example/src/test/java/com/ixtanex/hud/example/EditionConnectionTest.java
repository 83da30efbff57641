/*
 * Checks the LoginInfo that the edition hands to the communication manager as the IRC settings in
 * /config change. config() reads the manager's current object, so the identity checks show when a
 * new LoginInfo was built and when the old one was kept.
 */
package com.ixtanex.hud.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixtanex.hud.edition.IRCConnectionPropertiesListener;
import com.ixtanex.pbxtray.communication.CommunicationPlugin;
import com.ixtanex.pbxtray.communication.LoginInfo;

import org.junit.BeforeClass;
import org.junit.Test;

/** E3: the IRC connection settings handed to the communication manager. */
public class EditionConnectionTest {
	@BeforeClass
	public static void boot() throws Exception {
		TestHost.start();
	}

	static LoginInfo config() {
		return CommunicationPlugin.getDefault().getManager().getConfig();
	}

	@Test
	public void modelChangeReappliesTheLoginConfiguration() throws Exception {
		TestHost.set("[/config/@ircLoginTimeout]", 30);
		TestHost.set("[/config/@ircServerPreference]", "pbx.example");
		LoginInfo info = config();
		assertEquals("pbx.example", info.server);
		// The timeout, set as 30, appears multiplied by 1000 as 30000.
		assertEquals(30000L, info.loginTimeout);
		assertTrue(info.login.platformInformation.startsWith("linux/"));
		assertEquals(TestHost.get("full-version()"), info.login.clientVersion);

		// Applying again with nothing changed keeps the same object. A changed park extension
		// builds a new one.
		IRCConnectionPropertiesListener.Instance.apply(false);
		assertSame(info, config());

		TestHost.set("[/config/@ircParkExtension]", 9001);
		assertNotSame(info, config());
	}

	@Test
	public void badValueKeepsTheOldOnesForTheNextApply() throws Exception {
		TestHost.set("[/config/@ircPortPreference]", 6600);
		LoginInfo before = config();
		// A port that isn't a number leaves the current LoginInfo in place, and the next valid
		// port, 6601, is applied as usual.
		TestHost.set("[/config/@ircPortPreference]", "not a port");
		assertSame(before, config());
		TestHost.set("[/config/@ircPortPreference]", 6601);
		assertEquals(6601, config().port);
	}
}
