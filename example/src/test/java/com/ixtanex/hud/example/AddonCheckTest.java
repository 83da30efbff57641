/*
 * Runs AddonUtils.checkAddonInstalled against the registry tree and the model, with Outlook marked
 * installed and its address book enabled. The first test runs the check while the wizard page says
 * the add-on is not installed and then while it says installed. The warning count is read from the
 * notices model. The second test starts from a registry value the check leaves alone.
 */
package com.ixtanex.hud.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixtanex.hud.extapp.win32.outlook2003.addon.AddonUtils;
import com.ixtanex.hud.platform.HUDPlatform;

import org.junit.BeforeClass;
import org.junit.Test;

/** O3: the timer's add-on check, its one repair and its daily notice. */
public class AddonCheckTest {
	static final String ADDIN = "HKEY_CURRENT_USER/Software/Microsoft/Office/Outlook/Addins/OutlookHUD.AddinDesigner/LoadBehavior";
	static final String WARNINGS = "[/eswt/notices/#outlook-addon-warning/@count]";

	@BeforeClass
	public static void boot() throws Exception {
		TestHost.start();
	}

	/**
	 * Runs the check on the display thread through HUDPlatform.syncExec, the same way ExampleHost
	 * runs console lines.
	 */
	static void check() {
		HUDPlatform.syncExec(new Runnable() {
			public void run() {
				AddonUtils.checkAddonInstalled();
			}
		});
	}

	@Test
	public void missingAddonIsRepairedOnceThenNoticedDaily() throws Exception {
		TestHost.set("[/config/setup-wizard/@setup-wizard-page-outlook2003-addon-installed]", false);
		TestHost.writeRegistry(ADDIN, "2");
		TestHost.set("[/external/#outlook/@outlook-installed]", true);
		TestHost.set("[/config/@outlook-2003-address-book-enabled]", true);
		// While the wizard page records the add-on as not installed, the check leaves the
		// LoadBehavior value at 2.
		check();
		assertEquals("2", TestHost.readRegistry(ADDIN));

		TestHost.set("[/config/setup-wizard/@setup-wizard-page-outlook2003-addon-installed]", true);
		check();
		// Each round writes 0 back before checking, so every check finds the add-on off. The loop
		// ends at the first warning count or after 100 rounds of 50 ms, about five seconds.
		for (int i = 0; i < 100 && TestHost.get(WARNINGS) == null; i++) {
			Thread.sleep(50);
			TestHost.writeRegistry(ADDIN, "0");
			check();
		}
		assertEquals(1, TestHost.get(WARNINGS));
		// A further check straight away must leave the count at 1, because the notice is given
		// once a day.
		check();
		assertEquals(1, TestHost.get(WARNINGS));
	}

	@Test
	public void installedAddonNeedsNoRepair() throws Exception {
		TestHost.writeRegistry(ADDIN, "3");
		TestHost.set("[/external/#outlook/@outlook-installed]", true);
		TestHost.set("[/config/@outlook-2003-address-book-enabled]", true);
		TestHost.set("[/config/setup-wizard/@setup-wizard-page-outlook2003-addon-installed]", true);
		// With the value at 3 and 200 ms allowed, the check must neither change the registry nor
		// raise a warning.
		check();
		Thread.sleep(200);
		assertEquals("3", TestHost.readRegistry(ADDIN));
		assertNull(TestHost.get(WARNINGS));
	}
}
