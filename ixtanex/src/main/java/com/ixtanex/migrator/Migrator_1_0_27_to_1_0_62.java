/*
 * Migrates an installation when the application exits, working on the feature folder named exactly
 * by fullName. It clears plugins, the other features and the configuration files except
 * config.ini, then makes the same config.ini and .eclipseproduct edits as MigratorOnExit. It
 * extracts all of new_app.zip with no OS filter, deletes the feature folder, and finally renames
 * HUD.new to HUD.exe through replaceExecutable. Install-time work is left to BaseMigrator's
 * default, which does nothing.
 */
package com.ixtanex.migrator;

import java.io.File;
import java.io.IOException;

public class Migrator_1_0_27_to_1_0_62
    extends BaseMigrator
{
    /**
     * Runs a real migration against a fixed path and feature name.
     */
    public static void main(String[] args) throws Exception {
        new Migrator_1_0_27_to_1_0_62().migrateOnExit("C:/Program Files/Ixtanex/HUD", "com.ixtanex.pbxtray_1.0.62");
    }

    private void updateConfiguration(File configurationPath)
        throws IOException
    {
        final File configFile = new File(configurationPath, "config.ini");

        System.out.println("Migrator.updateConfiguration(): " + configFile.getAbsolutePath());

        IOUtils.replaceInFile(configFile,
            "osgi.splashPath=platform:/base/plugins/com.ixtanex.pbxtray.skin.branding",
            "osgi.splashPath=platform:/base/plugins/com.ixtanex.hud.edition.pro");

        IOUtils.replaceInFile(configFile,
            "osgi.bundles=org.eclipse.core.runtime@2:start,org.eclipse.update.configurator@3:start",
            "osgi.bundles=org.eclipse.equinox.common@2:start, org.eclipse.update.configurator@3:start, org.eclipse.core.runtime@start");

        IOUtils.replaceInFile(configFile, "eclipse.product=com.ixtanex.pbxtray.skin.branding.HUD",
            "eclipse.product=com.ixtanex.hud.edition.pro.HUDPro");
    }

    private void updateRootFiles(File installPath, final String version)
        throws IOException
    {
        final StringBuilder sb = new StringBuilder();

        sb.append("#Eclipse Product File\n");
        sb.append("version=" + version + "\n");
        sb.append("name=HUD\n");
        sb.append("id=com.ixtanex.hud.edition.pro.HUDPro\n");

        IOUtils.writeFully(new File(installPath, ".eclipseproduct"), sb);
        System.out.println("Migrator.updateRootFiles()");
    }

    /**
     * fullName must be the exact folder name under features, since it is used directly as the
     * feature path and also supplies the version.
     */
    @Override
    protected void migrateOnExit(final String installPath, final String fullName)
        throws Exception
    {
        System.out.println("Migrator.migrateOnExit(\"" + installPath + "\", \"" + fullName + "\"");

        final File installRoot = new File(installPath);
        final File configRoot = new File(installRoot, "configuration");
        final File featuresRoot = new File(installRoot, "features");
        final File pluginsRoot = new File(installRoot, "plugins");

        /* 1. find current feature */
        final File thisFeature = new File(featuresRoot, fullName);

        /* 2. delete plugins */
        /*
         * When we deinstall old plugins we do it safely. (no matter if some files locked by
         * somebody)
         */

        final int ver_pos = fullName.indexOf('_');
        // Takes the text after the first '_', so "com.ixtanex.pbxtray_1.0.62" gives "1.0.62".
        final String version = ver_pos > 0 ? fullName.substring(ver_pos + 1) : fullName;

        // Deletion results are not checked; entries that cannot be deleted are renamed aside by
        // deleteDir, and the steps below still run.
        IOUtils.deleteDir(pluginsRoot);

        /* 3. delete old features and configurations */
        IOUtils.deleteAllExcept(featuresRoot, thisFeature);

        IOUtils.deleteAllExcept(configRoot, new File(configRoot, "config.ini"));

        /* 4. fix configuration */
        updateConfiguration(configRoot);

        /* 5. fix eclipseproduct */
        updateRootFiles(installRoot, version);

        /* 6. install new application */
        final File newFeaturesZip = new File(thisFeature, "new_app.zip");

        // The zip must be extracted before step 7 removes the feature folder that holds it.
        IOUtils.unzipFile(newFeaturesZip, installRoot);

        /* 7. delete ourself */
        IOUtils.deleteDir(thisFeature);

        /* 8. rename new executable */
        replaceExecutable(installRoot);
    }
}
