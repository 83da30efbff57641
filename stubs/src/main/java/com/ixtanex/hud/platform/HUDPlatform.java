// Stand-in for the HUD host's platform: logging, the one display thread, test keys, OS facts read
// at each call, install and plug-in folders, and the shutdown that close-app() starts.
package com.ixtanex.hud.platform;

import com.ixtanex.eswt.model.ModelContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class HUDPlatform {
	public static final String VERSION = "3.0.0";
	public static final HUDPlatform Instance = new HUDPlatform();
	public static final Logger log = Logger.getLogger("HUD");

	private static volatile Thread displayThread;
	private static final ExecutorService display = Executors.newSingleThreadExecutor(new ThreadFactory() {
		public Thread newThread(Runnable r) {
			displayThread = new Thread(r, "HUD display");
			displayThread.setDaemon(true);
			return displayThread;
		}
	});
	private static final List<IHUDPluginActivator> activators = new ArrayList<IHUDPluginActivator>();
	private static volatile boolean shutdown;
	private static volatile boolean dialogDataChanged;
	private static String editionName;
	private boolean obsoleteConfig;

	public static void logException(Throwable t) {
		log.log(Level.SEVERE, String.valueOf(t), t);
	}

	public static void logException(String message, Throwable t) {
		log.log(Level.SEVERE, message, t);
	}

	public static void log(Level level, String message, Throwable t) {
		log.log(level, message, t);
	}

	public static void println(String message) {
		System.out.println(message);
	}

	public static void logFinest(String message) {
		log.finest(message);
	}

	/** Runs on the display thread and waits; from the display thread it runs at once. */
	public static void syncExec(Runnable runnable) {
		if (checkDisplayThread()) {
			runnable.run();
			return;
		}
		try {
			display.submit(committing(runnable)).get();
		} catch (Exception e) {
			logException(e);
		}
	}

	public static void asyncExec(final Runnable runnable) {
		display.submit(new Runnable() {
			public void run() {
				try {
					committing(runnable).run();
				} catch (Throwable t) {
					logException(t);
				}
			}
		});
	}

	/** A display task: the runnable, then the model's listeners of what it changed. */
	private static Runnable committing(final Runnable runnable) {
		return new Runnable() {
			public void run() {
				try {
					runnable.run();
				} finally {
					ModelContext.Instance.commit();
				}
			}
		};
	}

	public static boolean checkDisplayThread() {
		return Thread.currentThread() == displayThread;
	}

	public static void addActivator(IHUDPluginActivator activator) {
		activators.add(activator);
	}

	/** Calls preStop() of each activator, then reports the platform shut down. */
	public static void shutdown() {
		for (IHUDPluginActivator activator : activators) {
			try {
				activator.preStop();
			} catch (Throwable t) {
				logException(t);
			}
		}
		shutdown = true;
	}

	public static boolean isShutdown() {
		return shutdown;
	}

	public static void setEditionName(String name) {
		editionName = name;
		println("edition: " + name);
	}

	public static String getEditionName() {
		return editionName;
	}

	/** This stand-in has no license key, and none is made. */
	public static boolean isForceLicenseExist() {
		return false;
	}

	public boolean isObsoleteConfig() {
		return obsoleteConfig;
	}

	public void setObsoleteConfig(boolean obsoleteConfig) {
		this.obsoleteConfig = obsoleteConfig;
	}

	public static boolean getTestKey(TestKey key) {
		return Boolean.parseBoolean(getTestKeyString(key));
	}

	public static String getTestKeyString(TestKey key) {
		return System.getProperty("hud.testkey." + key.name());
	}

	public static boolean isWin32() {
		return System.getProperty("os.name").startsWith("Windows");
	}

	public static boolean isVista() {
		return isWin32() && Double.parseDouble(System.getProperty("os.version").replaceAll("^(\\d+\\.\\d+).*", "$1")) >= 6.0;
	}

	public static boolean is64() {
		return System.getProperty("os.arch").contains("64");
	}

	public static boolean isMACOSX() {
		return System.getProperty("os.name").startsWith("Mac");
	}

	public static boolean isLinux() {
		return System.getProperty("os.name").startsWith("Linux");
	}

	public static File getInstallPath() {
		return new File(Platform.getInstallLocation().getURL().getFile());
	}

	public static String getPluginPath(Bundle bundle) {
		try {
			return FileLocator.getBundleFile(bundle).getAbsolutePath();
		} catch (Exception e) {
			logException(e);
			return null;
		}
	}

	public static void setDialogDataChanged(boolean changed) {
		dialogDataChanged = changed;
	}

	public static boolean isDialogDataChanged() {
		return dialogDataChanged;
	}
}
