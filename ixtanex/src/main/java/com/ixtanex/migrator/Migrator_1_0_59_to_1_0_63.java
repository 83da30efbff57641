/*
 * Migrates an installation in place once the application exits. It first prunes the plugins and
 * features directories down to the newest version of each bundle, then rewrites
 * configuration/config.ini and the root .eclipseproduct file for the new product identity.
 * migrateOnExit drives these steps, and the two private helpers share nothing but the paths it
 * derives. The version written into .eclipseproduct comes from the feature name passed in.
 */
package com.ixtanex.migrator;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;

public class Migrator_1_0_59_to_1_0_63  extends BaseMigrator {

	/**
	 * Manual entry point that runs the migration with a fixed install directory and a feature name
	 * whose suffix yields version 1.0.63.
	 */
	public static void main(String[] args) throws Exception
	{
		new Migrator_1_0_59_to_1_0_63().migrateOnExit("C:/Program Files/Ixtanex/HUD", "com.ixtanex.pbxtray_1.0.63");
	}

	
	private void updateConfiguration(File configurationPath) throws IOException
	{
		File configFile = new File(configurationPath, "config.ini");
		System.out.println("Migrator.updateConfiguration(): " + configFile.getAbsolutePath());
		
		// change product logo in launcher
		IOUtils.replaceInFile(configFile, "osgi.splashPath=platform:/base/plugins/com.ixtanex.pbxtray.skin.branding", "osgi.splashPath=platform:/base/plugins/com.ixtanex.hud.edition.pro");

		// The search text is the old start list, with no space after the comma; the new list adds
		// org.eclipse.equinox.common at start level 2 and moves core.runtime to the end.
		IOUtils.replaceInFile(configFile, "osgi.bundles=org.eclipse.core.runtime@2:start,org.eclipse.update.configurator@3:start", "osgi.bundles=org.eclipse.equinox.common@2:start, org.eclipse.update.configurator@3:start, org.eclipse.core.runtime@start");

		// change product branding skin
		IOUtils.replaceInFile(configFile, "eclipse.product=com.ixtanex.pbxtray.skin.branding.HUD", "eclipse.product=com.ixtanex.hud.edition.pro.HUDPro");
	}
	
	
	/**
	 * Overwrites .eclipseproduct in the install root with the product id and the version taken
	 * from the feature name.
	 */
	private void updateRootFiles(File installPath, String version) throws IOException 
	{
		StringBuilder sb = new StringBuilder();
		sb.append("#Eclipse Product File\n");
		sb.append("version="+version+"\n");
		sb.append("name=HUD\n");
		sb.append("id=com.ixtanex.hud.edition.pro.HUDPro\n");
		IOUtils.writeFully(new File(installPath, ".eclipseproduct"), sb);
		System.out.println("Migrator.updateRootFiles()");
	}
	
	
	@Override
	protected void migrateOnExit(String installPath, String fullName) throws Exception {
		System.out.println("Migrator.migrateOnExit(\"" +installPath+ "\", \"" +fullName+ "\"");
		
		File installRoot = new File(installPath);
		File configRoot = new File(installRoot, "configuration");
		File featuresRoot = new File(installRoot, "features");
		File pluginsRoot = new File(installRoot, "plugins");
		String version;
		
		// Version is everything after the first underscore, e.g. "com.ixtanex.pbxtray_1.0.63"
		// gives "1.0.63". With no underscore, or one at index 0, the whole name is used.
		int ver_pos = fullName.indexOf('_');
		if( ver_pos > 0 )
			version = fullName.substring(ver_pos+1);
		else
			version = fullName;

		// An empty obsolete list means no bundle is removed by name, so each directory only loses
		// older versions of a bundle whose newer version is also present.
		PluginsCleaner.cleanPluginsDirectory(pluginsRoot, new LinkedList<String>());
		PluginsCleaner.cleanPluginsDirectory(featuresRoot, new LinkedList<String>());
		
		updateConfiguration(configRoot);
		updateRootFiles(installRoot, version);
		
	}
}
