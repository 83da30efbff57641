/*
 * Starts the provider installation through the console action, then polls the wizard's step
 * property until it reads ok or error, and checks the registry values and wizard flags the action
 * leaves. The failure cases rename files in the plugin image to .off or set a test key. The reset
 * method renames the files back and clears the key, so every test begins with a complete image.
 */
package com.ixtanex.hud.example;

import static org.junit.Assert.assertEquals;

import com.ixtanex.hud.extapp.win32.hudtapi.HUDTAPI;
import com.ixtanex.hud.extapp.win32.hudtapi.HUDTAPIWrapper;

import java.io.File;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** T2 and T6: installing the TAPI provider with the installer stand-in and through the wrapper. */
public class HudTapiInstallTest {
	static final String STEP = "[/tmp/setup-wizard/@hudtapi-install-step]";
	static final String INFO = "[/tmp/setup-wizard/@hudtapi-install-info]";
	static final String PROVIDERS = "HKEY_LOCAL_MACHINE/Software/Microsoft/Windows/CurrentVersion/Telephony/Providers/";
	/**
	 * This plugin folder in the copied install holds the files the installer needs; the tests
	 * rename them to make them go missing.
	 */
	static final File PLUGIN = new File(TestHost.INSTALL, "plugins/com.ixtanex.hud.extapp.win32.hudtapi");

	@BeforeClass
	public static void boot() throws Exception {
		TestHost.start();
	}

	@After
	public void reset() {
		System.clearProperty("hud.testkey.ForceHUDTAPIInstallationFailed");
		new File(PLUGIN, "ElevatorRunner.off").renameTo(new File(PLUGIN, "ElevatorRunner.exe"));
		new File(PLUGIN, "hudtapi_x64.off").renameTo(new File(PLUGIN, "hudtapi_x64.tsp"));
	}

	static Object install() throws Exception {
		TestHost.set(STEP, null);
		TestHost.run("hudtapi:install-action('start')");
		// It polls at most 200 times, 50 ms apart, about ten seconds; after that, whatever the
		// step holds is returned, which may be null or a value other than ok or error.
		for (int i = 0; i < 200 && !"ok".equals(TestHost.get(STEP)) && !"error".equals(TestHost.get(STEP)); i++) {
			Thread.sleep(50);
		}
		return TestHost.get(STEP);
	}

	@Test
	public void installRunsTheInstallerAndRecordsTheVersion() throws Exception {
		TestHost.set("[/external/#outlook/@outlook-installed]", true);
		assertEquals("ok", install());
		// A registry value is the text of a file under the registry tree, so the provider's name
		// is its own value.
		assertEquals("hudtapi_x64.tsp", TestHost.readRegistry(PROVIDERS + "hudtapi_x64.tsp"));
		assertEquals("hudtapi_x64.tsp", TestHost.readRegistry(PROVIDERS + "DefaultProvider"));
		assertEquals("1.0.16", TestHost.readRegistry("HKEY_LOCAL_MACHINE/Software/Ixtanex/HUD-TAPI/HUD-TAPI"));
		assertEquals(Boolean.TRUE, TestHost.await("[/tmp/@system-restart-needed]", Boolean.TRUE));
		assertEquals(Boolean.TRUE, TestHost.get("[/tmp/setup-wizard/@disableClose]"));
	}

	@Test
	public void missingFilesAndTestKeyGiveErrors() throws Exception {
		new File(PLUGIN, "ElevatorRunner.exe").renameTo(new File(PLUGIN, "ElevatorRunner.off"));
		assertEquals("error", install());
		assertEquals("ElevatorRunner.exe not found in install image", TestHost.get(INFO));
		// reset is called by hand here because @After runs only once the whole method is done, and
		// each case needs the image whole again.
		reset();

		new File(PLUGIN, "hudtapi_x64.tsp").renameTo(new File(PLUGIN, "hudtapi_x64.off"));
		assertEquals("error", install());
		assertEquals("hudtapi.tsp not found in install image", TestHost.get(INFO));
		reset();

		System.setProperty("hud.testkey.ForceHUDTAPIInstallationFailed", "true");
		assertEquals("error", install());
		// With the forced failure the info keeps its in-progress text rather than a missing-file
		// message.
		assertEquals("installing", TestHost.get(INFO));
	}

	@Test
	public void wrapperTurnsResultCodesIntoReturnValues() {
		// The order matters: each call sees the state the one before it left. Installing the same
		// name twice gives RETURN_ALREADY_INSTALLED.
		assertEquals(HUDTAPI.RETURN_INSTALL_OK, HUDTAPIWrapper.installMethod("test.tsp"));
		assertEquals(HUDTAPI.RETURN_ALREADY_INSTALLED, HUDTAPIWrapper.installMethod("test.tsp"));
		assertEquals(HUDTAPI.RETURN_UNINSTALL_OK, HUDTAPIWrapper.uninstallMethod("test.tsp"));
		// A second uninstall of a name that is gone gives this code, asserted as a literal.
		assertEquals(0x80000048, HUDTAPIWrapper.uninstallMethod("test.tsp"));
	}
}
