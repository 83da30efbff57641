/*
 * Checks what the add-on activator records at its run levels, using the registry tree. The first
 * asserts read the state left by the boot. The tests then call postStart again for single levels
 * after changing the registry or setting the test-key system property. clear() removes that
 * property and the OUTLOOK.EXE App Paths key after each test, so neither reaches the next test.
 */
package com.ixtanex.hud.example;

import static org.junit.Assert.assertEquals;

import com.ixtanex.hud.extapp.win32.outlook2003.addon.AddonPluginPostActivator;
import com.ixtanex.hud.platform.RunLevel;
import com.ixtanex.migrator.IOUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** O1: the Outlook add-on's run levels on the registry tree. */
public class AddonRunLevelsTest {
	static final String OUTLOOK_APP = "HKEY_LOCAL_MACHINE/Software/Microsoft/Windows/CurrentVersion/App Paths/OUTLOOK.EXE";

	@BeforeClass
	public static void boot() throws Exception {
		TestHost.start();
	}

	@After
	public void clear() throws Exception {
		System.clearProperty("hud.testkey.ForceOutlookNotInstalled");
		IOUtils.deleteDir(TestHost.registry(OUTLOOK_APP));
	}

	@Test
	public void levelsRecordOutlookAndRegisterPage() throws Exception {
		// Right after boot the stored version is "old", the page is marked not installed and it
		// offers version 1.0.13.
		assertEquals("old", TestHost.readRegistry("HKEY_CURRENT_USER/Software/Ixtanex/HUD/outlook-addon"));
		assertEquals(Boolean.FALSE, TestHost.get("[/config/setup-wizard/@setup-wizard-page-outlook2003-addon-installed]"));
		assertEquals("1.0.13", TestHost.get("[/eswt/setup-wizard/pages/#setup-wizard-page-outlook2003-addon/@version]"));
		assertEquals(Boolean.TRUE, TestHost.get("[/config/@outlook-2003-check-addon]"));

		// The App Paths key for OUTLOOK.EXE is what level 1 takes as Outlook being installed.
		TestHost.registry(OUTLOOK_APP).mkdirs();
		new AddonPluginPostActivator().postStart(RunLevel.level1_eswtStarted);
		assertEquals(Boolean.TRUE, TestHost.get("[/external/#outlook/@outlook-installed]"));

		// At level 2 the stored version, here 1.0.12, is copied to the page's lastVersion, and the
		// registry value is left as it was.
		TestHost.writeRegistry("HKEY_CURRENT_USER/Software/Ixtanex/HUD/outlook-addon", "1.0.12");
		new AddonPluginPostActivator().postStart(RunLevel.level2_beforeSetup);
		assertEquals("1.0.12", TestHost.get("[/config/setup-wizard/@setup-wizard-page-outlook2003-addon-lastVersion]"));
		assertEquals("1.0.12", TestHost.readRegistry("HKEY_CURRENT_USER/Software/Ixtanex/HUD/outlook-addon"));
	}

	@Test
	public void testKeySkipsTheOutlookCheck() throws Exception {
		TestHost.registry(OUTLOOK_APP).mkdirs();
		// With the test key set, level 1 records Outlook as not installed even though the App
		// Paths key exists.
		System.setProperty("hud.testkey.ForceOutlookNotInstalled", "true");
		new AddonPluginPostActivator().postStart(RunLevel.level1_eswtStarted);
		assertEquals(Boolean.FALSE, TestHost.get("[/external/#outlook/@outlook-installed]"));
	}
}
