/*
 * Runs the script function outlook-addon:install-action in standard mode. It checks the effects on
 * the HUD.Outlook folder beside the install folder, on the registry tree and on the setup-wizard
 * model. action() is shared with AddonDotNetInstallTest: it clears the step property, starts the
 * action and polls the step until it leaves "installation". boot() empties the folder once per
 * class, so the first install starts from nothing.
 */
package com.ixtanex.hud.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixtanex.migrator.IOUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** O2: outlook-addon:install-action with the installer stand-ins, standard (before Vista) mode. */
public class AddonInstallTest {
	static final String STEP = "[/tmp/setup-wizard/@outlook-addon-install-step]";
	static final String INFO = "[/tmp/setup-wizard/@outlook-addon-install-info]";
	static final String ADDIN = "HKEY_CURRENT_USER/Software/Microsoft/Office/Outlook/Addins/OutlookHUD.AddinDesigner/LoadBehavior";
	static final File FOLDER = new File(TestHost.INSTALL.getParentFile(), "HUD.Outlook");

	@BeforeClass
	public static void boot() throws Exception {
		TestHost.start();
		IOUtils.deleteDir(FOLDER);
	}

	@After
	public void clear() {
		// Removes the failure test key after each test, so a forced registration failure never
		// reaches the next test.
		System.clearProperty("hud.testkey.ForceOutlookAddOnInstallationFailed");
	}

	/** Runs the action and waits for the step it ends in. */
	static Object action(String action) throws Exception {
		// Clearing the step first keeps the previous run's result from ending the poll. The loop
		// waits up to 200 × 50 ms, ten seconds, and then returns whatever the step holds.
		TestHost.set(STEP, null);
		TestHost.run("outlook-addon:install-action('" + action + "')");
		for (int i = 0; i < 200; i++) {
			Object step = TestHost.get(STEP);
			if (step != null && !step.equals("installation")) {
				return step;
			}
			Thread.sleep(50);
		}
		return TestHost.get(STEP);
	}

	@Test
	public void standardInstallCopiesRegistersAndAsksRestart() throws Exception {
		assertEquals("intro", action("intro"));
		// Puts an entry under Resiliency/DisabledItems so the test can see the install remove it.
		TestHost.writeRegistry("HKEY_CURRENT_USER/Software/Microsoft/Office/11.0/Outlook/Resiliency/DisabledItems", "1");

		assertEquals("ok", action("start"));
		assertTrue(new File(FOLDER, "OutlookHUD.dll").isFile());
		assertTrue(new File(FOLDER, "uninstall.bat").isFile());
		assertEquals("3", TestHost.readRegistry(ADDIN));
		assertEquals("1.0.13", TestHost.readRegistry("HKEY_CURRENT_USER/Software/Ixtanex/HUD/outlook-addon"));
		assertTrue(!TestHost.registry("HKEY_CURRENT_USER/Software/Microsoft/Office/11.0/Outlook/Resiliency/DisabledItems").exists());
		// The restart flag may be set after the step ends, so it is awaited rather than read at
		// once.
		assertEquals(Boolean.TRUE, TestHost.await("[/tmp/@system-restart-needed]", Boolean.TRUE));

		// the second install runs the uninstall script it finds there first
		TestHost.writeRegistry(ADDIN, "2");
		assertEquals("ok", action("install"));
		assertEquals("3", TestHost.readRegistry(ADDIN));
	}

	@Test
	public void runningOutlookOrAFailedRegistrationStopTheInstall() throws Exception {
		File outlook = new File(TestHost.INSTALL, "OUTLOOK.EXE");
		// Copies /bin/sleep under the name OUTLOOK.EXE and runs it for 30 seconds, so an
		// OUTLOOK.EXE is running while the action starts. The finally destroys and awaits it, so
		// the later steps don't find it.
		Files.copy(new File("/bin/sleep").toPath(), outlook.toPath(), StandardCopyOption.REPLACE_EXISTING);
		outlook.setExecutable(true);
		Process running = new ProcessBuilder(outlook.getPath(), "30").start();
		try {
			assertEquals("warn", action("start"));
			assertEquals("Outlook is started", TestHost.get(INFO));
		} finally {
			running.destroy();
			running.waitFor();
		}

		// a folder in the DLL's place, which the copy cannot replace
		File blocked = new File(FOLDER, "OutlookHUD.dll/in use");
		// delete() removes a DLL file left by an earlier install, so that mkdirs can turn the path
		// into a directory. The finally removes that directory so later installs can copy again.
		blocked.getParentFile().delete();
		blocked.mkdirs();
		try {
			assertEquals("error", action("start"));
			assertTrue(((String) TestHost.get(INFO)).startsWith("Can't copy Outlook Add-on DLL"));
		} finally {
			IOUtils.deleteDir(blocked.getParentFile());
		}

		// This test key makes the DLL registration script fail, and the action reports that
		// failure in its info text.
		System.setProperty("hud.testkey.ForceOutlookAddOnInstallationFailed", "true");
		assertEquals("error", action("start"));
		assertEquals("Can't install Outlook Add-On DLL.\nThe DLL registration script failed", TestHost.get(INFO));
	}
}
