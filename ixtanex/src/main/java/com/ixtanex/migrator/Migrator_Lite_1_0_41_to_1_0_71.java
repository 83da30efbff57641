/*
 * Replaces an old Lite installation with the contents of a zip shipped inside the new feature. It
 * wipes plugins, every other feature and all configuration except config.ini, rebrands config.ini
 * and .eclipseproduct for the Lite edition, then unpacks new_app.zip into the install root and
 * removes the feature directory. The order matters because the zip and config.ini must survive the
 * deletions that come before their use.
 */
package com.ixtanex.migrator;

import java.io.File;
import java.io.IOException;

public class Migrator_Lite_1_0_41_to_1_0_71 extends BaseMigrator {

	public static void main(String[] args) throws Exception
	{
		// Manual entry point; the feature name given yields version 1.0.62 for .eclipseproduct.
		new Migrator_Lite_1_0_41_to_1_0_71().migrateOnExit("C:/Program Files/Ixtanex/HUD", "com.ixtanex.pbxtray_1.0.62");
	}

	
	private void updateConfiguration(File configurationPath) throws IOException
	{
		File configFile = new File(configurationPath, "config.ini");
		System.out.println("Migrator.updateConfiguration(): " + configFile.getAbsolutePath());
		
		// change product logo in launcher
		IOUtils.replaceInFile(configFile, "osgi.splashPath=platform:/base/plugins/com.ixtanex.pbxtray.skin.branding", "osgi.splashPath=platform:/base/plugins/com.ixtanex.hud.edition.lite");

		IOUtils.replaceInFile(configFile, "osgi.bundles=org.eclipse.core.runtime@2:start,org.eclipse.update.configurator@3:start", "osgi.bundles=org.eclipse.equinox.common@2:start, org.eclipse.update.configurator@3:start, org.eclipse.core.runtime@start");

		// change product branding skin
		IOUtils.replaceInFile(configFile, "eclipse.product=com.ixtanex.pbxtray.skin.branding.HUD", "eclipse.product=com.ixtanex.hud.edition.lite.HUDLite");
	}
	
	
	private void updateRootFiles(File installPath, String version) throws IOException 
	{
		StringBuilder sb = new StringBuilder();
		sb.append("#Eclipse Product File\n");
		sb.append("version="+version+"\n");
		sb.append("name=HUDLite\n");
		sb.append("id=com.ixtanex.hud.edition.lite.HUDLite\n");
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
		// Directory of the feature being installed; it holds new_app.zip and is spared by the
		// features cleanup.
		File thisFeature = new File(featuresRoot, fullName);
		String version;
		
		int ver_pos = fullName.indexOf('_');
		if( ver_pos > 0 )
			version = fullName.substring(ver_pos+1);
		else
			version = fullName;

		IOUtils.deleteDir(pluginsRoot);
		
		IOUtils.deleteAllExcept( featuresRoot, thisFeature );
		
		// config.ini is kept because updateConfiguration rewrites it right after this.
		IOUtils.deleteAllExcept( configRoot, new File(configRoot, "config.ini") );
		
		updateConfiguration(configRoot);
		updateRootFiles(installRoot, version);

		File newFeaturesZip = new File(thisFeature, "new_app.zip");
		// Unpacking must come before deleting thisFeature, since the zip lives inside that
		// directory.
		IOUtils.unzipFile(newFeaturesZip, installRoot);
		IOUtils.deleteDir(thisFeature);
	}
}
