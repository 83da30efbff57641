/*
 * Migrates an installed application tree, either for real or as a dry run. migrate finds the
 * newest feature folder matching the prefix and clears plugins, the other features and every
 * configuration file except config.ini. It then rewrites three config.ini settings, writes
 * .eclipseproduct with the feature's version and extracts that feature's new_app.zip, filtered by
 * os. On win32 it then swaps in the new root files, and it finally removes the feature folder if
 * its name has the pbxtray prefix. migrateOnExit runs the real migration, and migrateOnInstall
 * runs the dry run, which walks the trees and unzips into the temp directory.
 */
package com.ixtanex.migrator;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.osgi.framework.Version;

class MigratorOnExit
{
    /**
     * OS name passed to checkOs and compared with win32 to choose how root files are handled; null
     * or blank extracts every entry.
     */
    private final String os;

    /**
     * Runs a real migration against a fixed path, so it deletes and rewrites files there.
     */
    public static void main(String[] args) throws Exception {
        new MigratorOnExit("win32").migrateOnExit("C:/Program Files/Ixtanex/HUD", "com.ixtanex.pbxtray_");
    }

    public MigratorOnExit(final String os)
    {
        this.os = os;
    }

    /**
     * Each replacement needs an exact match of the whole setting and changes only the first one; a
     * config.ini that is already changed or written differently is left as it is, and a missing
     * file makes the method throw.
     */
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

    /**
     * Overwrites .eclipseproduct entirely; with version 1.0.62 it writes version=1.0.62 together
     * with the fixed name and id.
     */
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

    void migrateOnExit(final String installPath, final String fullNamePrefix)
        throws Exception
    {
        System.out.println("Migrator.migrateOnExit(\"" + installPath + "\", \"" + fullNamePrefix
            + "\"");
        migrate(installPath, fullNamePrefix, true);
    }

    /**
     * Returns the highest-versioned subfolder whose name starts with the prefix, or a single match
     * as it is, or null when nothing matches or the folder cannot be listed.
     */
    private File findSelf(final File featuresRoot, final String fullNamePrefix)
    {
        final File[] files = featuresRoot.listFiles(new FileFilter()
        {

            public boolean accept(File pathname)
            {
                if (pathname.isDirectory() && pathname.getName()
                    .startsWith(fullNamePrefix))
                {
                    return true;
                }

                return false;
            }
        });

        if (files != null)
        {
            if (files.length > 1)
            {
                List<File> fl = Arrays.asList(files);

                // Sorting newest first means folders ending in 1.0.27 and 1.0.62 yield 1.0.62; the
                // list is backed by files, so the sort reorders that array.
                Collections.sort(fl, new Comparator<File>()
                {

                    public int compare(File o1, File o2)
                    {
                        Version v1 = getVersion(o1);

                        Version v2 = getVersion(o2);

                        // compare reversed
                        return v2.compareTo(v1);
                    }

                    // A name without '_' is parsed whole, and text that Version cannot parse makes
                    // the sort throw IllegalArgumentException.
                    private Version getVersion(File f)
                    {
                        final String name = f.getName();

                        // Everything after the first '_', for example
                        // "com.ixtanex.pbxtray_1.0.62" gives "1.0.62".
                        final String versionStr = name.substring(name.indexOf('_') + 1);

                        return Version.parseVersion(versionStr);
                    }
                });

                return fl.get(0);
            }
            else if (files.length == 1)
            {
                return files[0];
            }

            return null;
        }

        return null;
    }

    /**
     * Expects filename.new in installRoot. A previous .old is deleted first because renameTo does
     * not overwrite, then the current file moves to .old and the new one takes its name; rename
     * results are not checked.
     */
    protected void replaceFile(final File installRoot, final String filename)
    {
        final File oldF = new File(installRoot, filename + ".old");
        final File newF = new File(installRoot, filename + ".new");
        final File file = new File(installRoot, filename);

        if (oldF.exists())
        {
            oldF.delete();
        }

        file.renameTo(oldF);
        newF.renameTo(file);
    }

    void migrateOnInstall(String installPath, String fullNamePrefix)
        throws Exception
    {
        System.out.println("Migrator.migrateOnInstall(\"" + installPath + "\", \"" + fullNamePrefix
            + "\"");
        migrate(installPath, fullNamePrefix, false);
    }

    /**
     * A null result from findSelf stops this method with an exception before anything is deleted.
     */
    private void migrate(String installPath, String fullNamePrefix, boolean realDelete)
        throws Exception
    {
        final File installRoot = new File(installPath);
        final File configRoot = new File(installRoot, "configuration");
        final File featuresRoot = new File(installRoot, "features");
        final File pluginsRoot = new File(installRoot, "plugins");

        /* 1. find our feature and feature version */
        final File thisFeature = findSelf(featuresRoot, fullNamePrefix);
        final String fullName = thisFeature.getName();
        final int ver_pos = fullName.indexOf('_');
        // The version is the text after the first '_', or the whole name when there is none or it
        // starts the name.
        final String version = ver_pos > 0 ? fullName.substring(ver_pos + 1) : fullName;

        /* 2. delete plugins and old features with configurations */
        if (realDelete)
        {
            // thisFeature and config.ini are kept because the unzip below reads new_app.zip from
            // the feature and the configuration step edits config.ini.
            IOUtils.deleteDir(pluginsRoot);
            IOUtils.deleteAllExcept(featuresRoot, thisFeature);
            IOUtils.deleteAllExcept(configRoot, new File(configRoot, "config.ini"));
        }
        else
        {
            // The dry run walks the same trees without deleting, but the configuration and
            // .eclipseproduct edits that follow run in both modes, so migrateOnInstall does change
            // those files.
            IOUtils.deleteDirImmitation(pluginsRoot);
            IOUtils.deleteDirImmitation(featuresRoot);
            IOUtils.deleteDirImmitation(configRoot);
        }

        /* 3. fix configuration */
        updateConfiguration(configRoot);

        /* 4. fix eclipseproduct */
        updateRootFiles(installRoot, version);

        /* 5. install new application */
        final File newFeaturesZip = new File(thisFeature, "new_app.zip");

        if (realDelete)
        {
            IOUtils.unzipFileForOs(newFeaturesZip, installRoot, os);

            // Only win32 swaps in the .new files, since checkOs extracts them only for that OS; on
            // other systems any writable files of those names are deleted and errors are ignored.
            if ("win32".equals(os))
            {
                /* 6. rename new executable */
                replaceFile(installRoot, "HUD.exe");
                replaceFile(installRoot, "hudtapi_jni.dll");
                replaceFile(installRoot, "hudtapi_uninstaller.exe");
            }
            else
            {
                try
                {
                    final File hud = new File(installRoot, "HUD.exe.new");
                    final File jni = new File(installRoot, "hudtapi_jni.dll.new");
                    final File inst = new File(installRoot, "hudtapi_uninstaller.exe.new");

                    if (hud.exists() && hud.canWrite())
                    {
                        hud.delete();
                    }

                    if (jni.exists() && jni.canWrite())
                    {
                        jni.delete();
                    }

                    if (inst.exists() && inst.canWrite())
                    {
                        inst.delete();
                    }
                }
                catch (Exception e)
                {
                    // do nothing
                }
            }
        }
        else
        {
            // The dry run extracts each accepted entry into java.io.tmpdir and deletes it at once.
            IOUtils.immitateUnzip(newFeaturesZip, new File(System.getProperty("java.io.tmpdir")), os);
        }

        /* 7. delete ourself */
        if (thisFeature.getName()
            .startsWith("com.ixtanex.pbxtray_"))
        {
            // A feature folder with another name is kept in both modes.
            if (realDelete)
            {
                IOUtils.deleteDir(thisFeature);
            }
            else
            {
                IOUtils.deleteDirImmitation(thisFeature);
            }
        }
    }
}
