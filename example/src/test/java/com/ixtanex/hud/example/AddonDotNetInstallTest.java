/*
 * Runs the add-on's install action as on Windows Vista and checks that its outcome is judged from
 * the registry. boot() fakes os.name and os.version only around the level-2 postStart, so the
 * activator takes its Vista-or-later path while the rest of the run keeps the real values.
 */
package com.ixtanex.hud.example;

import static org.junit.Assert.assertEquals;

import com.ixtanex.hud.extapp.win32.outlook2003.addon.AddonPluginPostActivator;
import com.ixtanex.hud.platform.RunLevel;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/** O2 on Vista or later: the external installer, judged from the registry. */
public class AddonDotNetInstallTest {
	static final String VERSION = "HKEY_CURRENT_USER/Software/Ixtanex/HUD/outlook-addon";
	static final File INSTALLER = new File(TestHost.INSTALL, "plugins/com.ixtanex.hud.extapp.win32.outlook2003.addon/ElevatorRunner.exe");

	@BeforeClass
	public static void boot() throws Exception {
		TestHost.start();
		String name = System.getProperty("os.name");
		String version = System.getProperty("os.version");
		System.setProperty("os.name", "Windows Vista");
		System.setProperty("os.version", "6.0");
		try {
			// The finally puts the real system properties back even if postStart throws.
			new AddonPluginPostActivator().postStart(RunLevel.level2_beforeSetup);
		} finally {
			System.setProperty("os.name", name);
			System.setProperty("os.version", version);
		}
	}

	@Test
	public void externalInstallerIsJudgedFromTheRegistry() throws Exception {
		assertEquals("ok", AddonInstallTest.action("start"));
		assertEquals("3", TestHost.readRegistry("HKEY_CURRENT_USER/Software/Microsoft/Office/Outlook/Addins/HUDAddin.connect/LoadBehavior"));
		assertEquals("1.0.13", TestHost.readRegistry(VERSION));

		// an installer that leaves the registry as it found it was canceled
		TestHost.writeRegistry(VERSION, "1.0.12");
		// Swaps the installer for a shell script that exits 0 without touching the registry.
		// Because the version stays at 1.0.12, the action ends in error with "canceled by user",
		// which shows that a zero exit code alone is not taken as success.
		Files.write(INSTALLER.toPath(), "#!/bin/sh\nexit 0\n".getBytes());
		assertEquals("error", AddonInstallTest.action("start"));
		assertEquals("canceled by user", TestHost.get(AddonInstallTest.INFO));
		assertEquals("1.0.12", TestHost.readRegistry(VERSION));
	}
}
