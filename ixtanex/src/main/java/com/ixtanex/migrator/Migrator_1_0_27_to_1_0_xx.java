/*
 * Delegates both BaseMigrator hooks to one shared MigratorOnExit built with the running platform's
 * OS, so install runs the dry run and exit runs the real migration, with the given name used as a
 * feature-folder prefix.
 */
package com.ixtanex.migrator;

import org.eclipse.core.runtime.Platform;

public class Migrator_1_0_27_to_1_0_xx
	extends BaseMigrator
{
    private static final MigratorOnExit migrator = new MigratorOnExit(Platform.getOS());

    public static void main(String[] args) throws Exception {
        migrator.migrateOnExit("C:/Program Files/Ixtanex/HUD", "com.ixtanex.pbxtray_");
    }

    @Override
	protected void migrateOnExit(String installPath, String fullName)
			throws Exception {
        migrator.migrateOnExit(installPath, fullName);
	}

    @Override
    protected void migrateOnInstall(String installPath, String fullName)
            throws Exception {
        migrator.migrateOnInstall(installPath, fullName);
    }

}
