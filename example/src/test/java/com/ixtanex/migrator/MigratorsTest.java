/*
 * Lays out a folder that looks like an installed HUD: an old branding plugin, an old feature,
 * config.ini, platform.xml and HUD.exe. It adds a new_app.zip under a given feature folder, runs a
 * migrator's migrateOnExit on it, and compares the sorted listings and file texts.
 * ExampleHost.migrate first runs a migrator class by name on the host's own install, as the Update
 * Manager does. A fresh temporary folder under target is made before each test. The last test
 * checks how archive entry names are matched to an OS.
 */
package com.ixtanex.migrator;

import static com.ixtanex.hud.example.TestHost.read;
import static com.ixtanex.hud.example.TestHost.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixtanex.hud.example.ExampleHost;
import com.ixtanex.hud.example.TestHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** M1 to M4: the migrators as the Update Manager runs them, and the rules they rest on. */
public class MigratorsTest {
	/**
	 * All three lines are rewritten when the pro edition is installed, as the exact text checked
	 * in the first test shows.
	 */
	static final String OLD_CONFIG = "osgi.splashPath=platform:/base/plugins/com.ixtanex.pbxtray.skin.branding\n"
			+ "osgi.bundles=org.eclipse.core.runtime@2:start,org.eclipse.update.configurator@3:start\n"
			+ "eclipse.product=com.ixtanex.pbxtray.skin.branding.HUD\n";
	File root;

	@BeforeClass
	public static void boot() throws Exception {
		TestHost.start();
	}

	@Before
	public void folder() throws IOException {
		root = Files.createTempDirectory(new File("target").toPath(), "migration").toFile();
	}

	/** An installed HUD: plugins, features with this one's new_app.zip, and a configuration. */
	static void layout(File root, String feature, String... zipEntries) throws IOException {
		// Every layout writes the same old files, so each migration starts from identical state.
		write(new File(root, "plugins/com.ixtanex.pbxtray.skin.branding_1.0.27.jar"), "old");
		write(new File(root, "features/com.ixtanex.pbxtray_1.0.27/feature.xml"), "old");
		write(new File(root, "configuration/config.ini"), OLD_CONFIG);
		write(new File(root, "configuration/org.eclipse.update/platform.xml"), "old");
		write(new File(root, "HUD.exe"), "old exe");
		File zip = new File(root, "features/" + feature + "/new_app.zip");
		zip.getParentFile().mkdirs();
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		for (String entry : zipEntries) {
			out.putNextEntry(new ZipEntry(entry));
			// Each entry holds its own name as content, so a later read shows which entry a file
			// came from: HUD.exe reading "HUD.exe.new" proves the swap.
			out.write(entry.getBytes("UTF-8"));
		}
		out.close();
	}

	@Test
	public void genericMigratorDryRunsOnInstallAndMigratesForThisOsAtExit() throws Exception {
		// The host's own install is laid out here because ExampleHost.migrate works on that
		// folder.
		layout(TestHost.INSTALL, "com.ixtanex.pbxtray_1.0.62", "plugins/com.ixtanex.hud.edition.pro_1.0.62.jar",
				"plugins/org.eclipse.swt.win32.win32.x86_3.2.jar", "HUD.exe.new");
		write(new File(TestHost.INSTALL, "features/com.ixtanex.pbxtray_1.0.62.1/new_app.zip"), "not a zip");
		ExampleHost.migrate("com.ixtanex.migrator.Migrator_1_0_27_to_1_0_xx", "com.ixtanex.pbxtray", "1.0.62");
		// The install-time pass leaves the old plugin and platform.xml in place but already writes
		// the pro product into config.ini.
		assertTrue(new File(TestHost.INSTALL, "plugins/com.ixtanex.pbxtray.skin.branding_1.0.27.jar").isFile());
		assertTrue(new File(TestHost.INSTALL, "configuration/org.eclipse.update/platform.xml").isFile());
		assertTrue(read(new File(TestHost.INSTALL, "configuration/config.ini")).contains("com.ixtanex.hud.edition.pro.HUDPro"));
		assertTrue(read(new File(TestHost.INSTALL, ".eclipseproduct")).contains("version=1.0.62.1"));

		layout(root, "com.ixtanex.pbxtray_1.0.62", "plugins/com.ixtanex.hud.edition.pro_1.0.62.jar",
				"plugins/org.eclipse.swt.win32.win32.x86_3.2.jar", "plugins/org.eclipse.swt.gtk.linux.x86_3.2.jar", "HUD.exe.new");
		// On linux, only entries fit for linux are unpacked: the win32 jar and HUD.exe.new are
		// skipped and the gtk jar is kept. The old branding plugin, the features and platform.xml
		// are removed, and HUD.exe stays as it was.
		new MigratorOnExit("linux").migrateOnExit(root.getPath(), "com.ixtanex.pbxtray_1.0.62");
		assertEquals(Arrays.asList("com.ixtanex.hud.edition.pro_1.0.62.jar", "org.eclipse.swt.gtk.linux.x86_3.2.jar"), sorted(new File(root, "plugins")));
		assertEquals(Arrays.asList(), sorted(new File(root, "features")));
		assertEquals(Arrays.asList("config.ini"), sorted(new File(root, "configuration")));
		// The bundle list is replaced whole, with entries joined by ", ", whatever the old list
		// held.
		assertEquals("osgi.splashPath=platform:/base/plugins/com.ixtanex.hud.edition.pro\n"
				+ "osgi.bundles=org.eclipse.equinox.common@2:start, org.eclipse.update.configurator@3:start, org.eclipse.core.runtime@start\n"
				+ "eclipse.product=com.ixtanex.hud.edition.pro.HUDPro\n", read(new File(root, "configuration/config.ini")));
		assertFalse(new File(root, "HUD.exe.new").exists());
		assertEquals("old exe", read(new File(root, "HUD.exe")));
	}

	@Test
	public void windowsMigrationSwapsTheExecutables() throws Exception {
		layout(root, "com.ixtanex.pbxtray_1.0.62", "HUD.exe.new", "hudtapi_jni.dll.new");
		// The zip under com.ixtanex.pbxtray_1.0.62 is still used, though the name given ends at
		// the underscore.
		new MigratorOnExit("win32").migrateOnExit(root.getPath(), "com.ixtanex.pbxtray_");
		// On win32, each ".new" entry replaces the file of the same name without that suffix. The
		// old HUD.exe is kept as HUD.exe.old.
		assertEquals("HUD.exe.new", read(new File(root, "HUD.exe")));
		assertEquals("old exe", read(new File(root, "HUD.exe.old")));
		assertEquals("hudtapi_jni.dll.new", read(new File(root, "hudtapi_jni.dll")));
	}

	@Test
	public void fixedMigratorUnpacksEverythingAndSwapsTheExecutable() throws Exception {
		ExampleHost.migrate("com.ixtanex.migrator.Migrator_1_0_27_to_1_0_62", "com.ixtanex.pbxtray", "1.0.62");
		// This migrator takes a "HUD.new" entry. HUD.exe ends up holding "HUD.new", and the old
		// exe is kept as HUD.old.
		layout(root, "com.ixtanex.pbxtray_1.0.62", "plugins/org.eclipse.swt.win32.win32.x86_3.2.jar", "HUD.new");
		new Migrator_1_0_27_to_1_0_62().migrateOnExit(root.getPath(), "com.ixtanex.pbxtray_1.0.62");
		assertEquals(Arrays.asList("org.eclipse.swt.win32.win32.x86_3.2.jar"), sorted(new File(root, "plugins")));
		assertEquals(Arrays.asList(), sorted(new File(root, "features")));
		assertEquals("HUD.new", read(new File(root, "HUD.exe")));
		assertEquals("old exe", read(new File(root, "HUD.old")));
		assertTrue(read(new File(root, ".eclipseproduct")).contains("version=1.0.62\nname=HUD\n"));
	}

	@Test
	public void cleanerMigratorKeepsTheNewestOfEachPlugin() throws Exception {
		ExampleHost.migrate("com.ixtanex.migrator.Migrator_1_0_59_to_1_0_63", "com.ixtanex.pbxtray", "1.0.63");
		layout(root, "com.ixtanex.pbxtray_1.0.63");
		// Each letter has two versions of one plugin. a compares numerically, since "1.0.10" sorts
		// below "1.0.9" as text. b keeps the one with a qualifier. c keeps 1.0.0 over 1.0. Names
		// with no "_version" part, and "d_" with an empty one, are each left alone.
		for (String plugin : new String[] { "a_1.0.9.jar", "a_1.0.10.jar", "b_3.4.0", "b_3.4.0.v2008", "c_1.0", "c_1.0.0", "com.ixtanex.hud.edition", "org.eclipse.osgi-3.18.jar", "d_" }) {
			write(new File(root, "plugins/" + plugin), plugin);
		}
		new Migrator_1_0_59_to_1_0_63().migrateOnExit(root.getPath(), "com.ixtanex.pbxtray_1.0.63");
		// The branding jar stays because it has no rival of the same name. Unlike the other
		// migrators, this one keeps its own feature folder.
		assertEquals(Arrays.asList("a_1.0.10.jar", "b_3.4.0.v2008", "c_1.0.0", "com.ixtanex.hud.edition", "com.ixtanex.pbxtray.skin.branding_1.0.27.jar", "d_", "org.eclipse.osgi-3.18.jar"),
				sorted(new File(root, "plugins")));
		assertEquals(Arrays.asList("com.ixtanex.pbxtray_1.0.63"), sorted(new File(root, "features")));
		assertTrue(read(new File(root, "configuration/config.ini")).contains("eclipse.product=com.ixtanex.hud.edition.pro.HUDPro"));
		assertTrue(read(new File(root, ".eclipseproduct")).contains("version=1.0.63\n"));
	}

	@Test
	public void liteMigratorInstallsTheLiteEdition() throws Exception {
		ExampleHost.migrate("com.ixtanex.migrator.Migrator_Lite_1_0_41_to_1_0_71", "com.ixtanex.pbxtray", "1.0.71");
		// The zip holds only the lite jar, so after migration it is the only plugin, and HUD.exe
		// keeps its old text since no exe is in the zip.
		layout(root, "com.ixtanex.pbxtray_1.0.71", "plugins/com.ixtanex.hud.edition.lite_1.0.71.jar");
		new Migrator_Lite_1_0_41_to_1_0_71().migrateOnExit(root.getPath(), "com.ixtanex.pbxtray_1.0.71");
		assertEquals(Arrays.asList("com.ixtanex.hud.edition.lite_1.0.71.jar"), sorted(new File(root, "plugins")));
		assertTrue(read(new File(root, "configuration/config.ini")).contains("eclipse.product=com.ixtanex.hud.edition.lite.HUDLite"));
		assertTrue(read(new File(root, ".eclipseproduct")).contains("name=HUDLite"));
		assertEquals("old exe", read(new File(root, "HUD.exe")));
	}

	@Test(expected = IOException.class)
	public void entryOutsideTheInstallFolderIsRefused() throws Exception {
		// An entry whose name climbs above root must end in an IOException.
		layout(root, "com.ixtanex.pbxtray_1.0.71", "../outside.txt");
		try {
			new Migrator_Lite_1_0_41_to_1_0_71().migrateOnExit(root.getPath(), "com.ixtanex.pbxtray_1.0.71");
		} finally {
			// Even when migrateOnExit throws, no file may exist beside root.
			assertFalse(new File(root.getParentFile(), "outside.txt").exists());
		}
	}

	@Test
	public void osRulesOfArchiveEntries() throws Exception {
		// getOs returns the OS part of a name, "win32" here, and null when the name has none.
		assertEquals("win32", MigratorUtils.getOs("org.eclipse.swt.win32.win32.x86_3.2"));
		assertNull(MigratorUtils.getOs("com.foo.bar_1.0"));
		// A win32 entry does not pass for linux, while a linux entry and an entry with no OS part
		// do. HUD.exe.new counts as win32 only. An empty OS string lets every entry through.
		assertFalse(IOUtils.checkOs("plugins/a.b.win32.c_1.0.jar", "linux"));
		assertTrue(IOUtils.checkOs("features/a.b.linux.c_1.0", "linux"));
		assertTrue(IOUtils.checkOs("plugins/common_1.0.jar", "linux"));
		assertFalse(IOUtils.checkOs("HUD.exe.new", "linux"));
		assertTrue(IOUtils.checkOs("HUD.exe.new", "win32"));
		assertTrue(IOUtils.checkOs("plugins/a.b.win32.c_1.0.jar", ""));
	}

	static java.util.List<String> sorted(File dir) {
		// File.list has no set order, so the names are sorted before they are compared.
		String[] names = dir.list();
		Arrays.sort(names);
		return Arrays.asList(names);
	}
}
