/*
 * Checks what the edition's PluginPostActivator does at its run levels. After boot it has set
 * permissions, setup-wizard page versions and up-username. At level 2 it handles the license page
 * and the URL-launcher settings page, and at level 3 it logs in on startup. clear() turns the
 * obsolete-config flag off after each test, because HUDPlatform.Instance is shared across the run.
 */
package com.ixtanex.hud.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixtanex.hud.edition.PluginPostActivator;
import com.ixtanex.hud.platform.HUDPlatform;
import com.ixtanex.hud.platform.RunLevel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** E2: the edition's run-level hooks. */
public class EditionRunLevelsTest {
	static final String LICENSE = "[/config/setup-wizard/@setup-wizard-page-license]";

	@BeforeClass
	public static void boot() throws Exception {
		TestHost.start();
	}

	@After
	public void clear() {
		HUDPlatform.Instance.setObsoleteConfig(false);
	}

	@Test
	public void levelsSetPermissionsPagesAndUrl() throws Exception {
		assertEquals(Boolean.TRUE, TestHost.get("[/config/lperm/@oe-barge]"));
		assertEquals("1.1", TestHost.get("[/eswt/setup-wizard/pages/#setup-wizard-page-license/@version]"));
		assertEquals("1.0", TestHost.get("[/eswt/setup-wizard/pages/#setup-wizard-page-connection/@version]"));
		// Boot leaves the string "null" in up-username, not a null value.
		assertEquals("null", TestHost.get("[/config/@up-username]"));

		// A license already at the page's version 1.1 is kept, and level 2 removes the urllauncher
		// settings page.
		TestHost.set(LICENSE, "1.1");
		TestHost.set("[/eswt/setting-page/#urllauncher/@title]", "URL launcher");
		new PluginPostActivator().postStart(RunLevel.level2_beforeSetup);
		assertEquals("1.1", TestHost.get(LICENSE));
		assertNull(TestHost.get("[/eswt/setting-page/#urllauncher]"));
		// the page is gone already: the second pass finds nothing to remove
		new PluginPostActivator().postStart(RunLevel.level2_beforeSetup);
	}

	@Test
	public void obsoleteConfigClearsTheLicensePage() throws Exception {
		TestHost.set(LICENSE, "1.1");
		// With obsolete config the stored license is cleared to an empty string and the page is
		// marked pending, even though 1.1 matches the page's version.
		HUDPlatform.Instance.setObsoleteConfig(true);
		new PluginPostActivator().postStart(RunLevel.level2_beforeSetup);
		assertEquals("", TestHost.get(LICENSE));
		assertEquals(Boolean.TRUE, TestHost.get("[/eswt/setup-wizard/pages/#setup-wizard-page-license/@pending]"));
	}

	@Test
	public void loginOnStartupNeedsFirstRunAndConnectSetting() throws Exception {
		// The login happens only when notFirstRun is true and ircConnectOnStartup isn't false. A
		// null setting counts as connecting.
		assertEquals(null, loginAtLevel3(false, null));
		assertEquals(null, loginAtLevel3(true, false));
		assertEquals("Online", loginAtLevel3(true, null));
		assertEquals("Online", loginAtLevel3(true, true));
	}

	private static Object loginAtLevel3(boolean notFirstRun, Boolean connectOnStartup) throws Exception {
		// Clearing ircState first keeps an "Online" left by the previous call from counting for
		// this one.
		TestHost.set("[/status/@ircState]", null);
		TestHost.set("[/config/@notFirstRun]", notFirstRun);
		TestHost.set("[/config/@ircConnectOnStartup]", connectOnStartup);
		new PluginPostActivator().postStart(RunLevel.level3_guiStarted);
		// the login runs later on the display thread
		TestHost.get("[/status]");
		Object state = TestHost.get("[/status/@ircState]");
		return state == null ? null : state.toString();
	}
}
