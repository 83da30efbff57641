package com.ixtanex.migrator;

import java.io.File;
import java.net.URL;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.update.internal.core.DefaultInstallHandler;

/**
 * Install handler that runs a migration in two phases: once when the install completes, and again
 * at JVM shutdown.
 */
public abstract class BaseMigrator
    extends DefaultInstallHandler
{

	/**
	 * Turns the platform install location URL into an absolute file-system path.
	 */
	protected final String getInstallPath()
    {
        URL url = Platform.getInstallLocation().getURL();

        File file = new File(url.getFile());

        return file.getAbsolutePath();
    }

    @Override
    public void installCompleted(boolean success)
        throws CoreException
    {
        // The parent handler runs first. The migration steps below run whether success is true or
        // false.
        super.installCompleted(success);

        // Both values are computed now and captured as finals, so the shutdown hook sees the same
        // path and name.
        final String fullName = feature.getVersionedIdentifier().toString();
        final String installPath = getInstallPath();

        // Runs before the shutdown hook is registered.
        loadNeededClasses();

        // A failure here is only printed. It does not stop the shutdown hook from being
        // registered.
        try
        {
            migrateOnInstall(installPath, fullName);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        // migrateOnExit runs only when the JVM shuts down, after the running application has
        // stopped. Its errors are printed and not rethrown.
        Runtime.getRuntime()
            .addShutdownHook(new Thread()
            {
                @Override
                public void run()
                {
                    try
                    {
                        migrateOnExit(installPath, fullName);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
    }

    protected void migrateOnInstall(String installPath, String fullName)
        throws Exception
    {
        // default implementation does nothing (some migrators need do nothing on
        // install)
    }

    protected abstract void migrateOnExit(String installPath, String fullName)
        throws Exception;

    protected void loadNeededClasses()
    {
        // default implementation does nothing
    }

    protected void replaceExecutable(File installRoot)
    {
        String extension = getExecutableExt();

        File eclipseOld = new File(installRoot, "HUD.old");
        File eclipseNew = new File(installRoot, "HUD.new");
        File eclipse = new File(installRoot, "HUD" + extension);

        // Order matters: the current executable is moved aside first so the new one can take its
        // name. A backup left by an earlier update is deleted first, since a rename does not
        // replace it. Rename results are not checked.
        if (eclipseOld.exists())
        {
            eclipseOld.delete();
        }
        eclipse.renameTo(eclipseOld);
        eclipseNew.renameTo(eclipse);
    }

    private String getExecutableExt()
    {
        return ".exe";
    }
}
