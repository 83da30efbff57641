package com.ixtanex.hud.example;

import com.ixtanex.eswt.ESWTPlugin;
import com.ixtanex.eswt.ShortcutsManager;
import com.ixtanex.eswt.ShortcutsUtil;
import com.ixtanex.eswt.command.UICommand;
import com.ixtanex.eswt.model.ModelContext;
import com.ixtanex.eswt.model.ModelListener;
import com.ixtanex.eswt.model.ModelRecord;
import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.eswt.widgets.IWidget;
import com.ixtanex.eswt.widgets.windows.AskQuestionDialog;
import com.ixtanex.eswt.widgets.windows.IWindow;
import com.ixtanex.hud.platform.HUDPlatform;
import com.ixtanex.hud.platform.IHUDPluginActivator;
import com.ixtanex.hud.platform.RunLevel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.eclipse.update.core.Feature;
import org.eclipse.update.core.IInstallHandler;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Does the HUD host's part for the plug-ins: boots the Eclipse runtime on an install folder, runs
 * the activators' run levels, then evaluates console lines on the display thread.
 */
public class ExampleHost {
	private static final Pattern ASSIGNMENT = Pattern.compile("^\\s*(\\[.*\\])\\s*=\\s*(.*)$");

	/** A widget sitting in the window named settings. */
	public static final IWidget SETTINGS_WIDGET = new IWidget() {
		public IWindow getWindow() {
			return new IWindow() {
				public void close() {
					System.out.println("[window] settings closed");
					IScriptContext.Instance.setProperty("[/eswt/windows/#settings/@closed]", true);
				}
			};
		}
	};

	/** The settings window's part: editing a value of its dialog marks the dialog data changed. */
	private static final ModelListener SETTINGS_EDITED = new ModelListener() {
		public void onModelEvent() {
			HUDPlatform.setDialogDataChanged(true);
		}

		public boolean isDisposed() {
			return false;
		}
	};

	public static void main(String[] args) throws Exception {
		start(new File(args.length > 0 ? args[0] : "example/target/hud"));
		String line;
		while (!HUDPlatform.isShutdown() && (line = AskQuestionDialog.readLine()) != null) {
			final String command = line.trim();
			if (command.length() > 0) {
				HUDPlatform.syncExec(new Runnable() {
					public void run() {
						try {
							System.out.println(evaluate(command));
						} catch (Throwable t) {
							System.out.println("error: " + t);
						}
					}
				});
			}
		}
		stop();
		System.exit(0);
	}

	/** Boots Eclipse, starts its bundles and the three plug-ins, then runs levels 0 to 3. */
	public static void start(File installFolder) throws Exception {
		File install = installFolder.getAbsoluteFile();
		StringBuilder bundles = new StringBuilder();
		for (File f : new File(install, "plugins").listFiles()) {
			if (bundles.length() > 0) {
				bundles.append(',');
			}
			bundles.append("reference:file:").append(f.getPath());
		}
		Map<String, String> props = new HashMap<String, String>();
		props.put("osgi.install.area", install.getPath());
		props.put("osgi.configuration.area", new File(install, "configuration").getPath());
		props.put("osgi.parentClassloader", "app");
		props.put("org.osgi.framework.bootdelegation", "*");
		props.put("osgi.bundles", bundles.toString());
		props.put("eclipse.ignoreApp", "true");
		props.put("osgi.noShutdown", "true");
		props.put("osgi.clean", "true");
		EclipseStarter.setInitialProperties(props);
		BundleContext context = EclipseStarter.startup(new String[0], null);
		// The bundles start once the framework is up, so that HostBundles can place their classes;
		// the runtime's common bundle comes first, as the others look it up when they start.
		for (Bundle bundle : context.getBundles()) {
			if ("org.eclipse.equinox.common".equals(bundle.getSymbolicName())) {
				bundle.start();
			}
		}
		for (Bundle bundle : context.getBundles()) {
			bundle.start();
		}
		for (Bundle bundle : context.getBundles()) {
			if (bundle.getSymbolicName().startsWith("com.ixtanex")) {
				System.out.println("bundle " + bundle.getSymbolicName() + (bundle.getState() == Bundle.ACTIVE ? " active" : " not active"));
			}
		}

		final IHUDPluginActivator[] activators = { new com.ixtanex.hud.edition.PluginPostActivator(),
				com.ixtanex.hud.extapp.win32.hudtapi.internal.PluginPostActivator.Instance,
				new com.ixtanex.hud.extapp.win32.outlook2003.addon.AddonPluginPostActivator() };
		ModelContext.Instance.addListener("/tmp/settings-dialog", SETTINGS_EDITED);
		HUDPlatform.syncExec(new Runnable() {
			public void run() {
				try {
					ESWTPlugin.loadPreferences();
				} catch (Exception e) {
					HUDPlatform.logException(e);
				}
				for (IHUDPluginActivator activator : activators) {
					HUDPlatform.addActivator(activator);
					try {
						activator.startScripting();
					} catch (Throwable t) {
						HUDPlatform.logException(t);
					}
				}
				for (RunLevel level : RunLevel.values()) {
					for (IHUDPluginActivator activator : activators) {
						try {
							activator.postStart(level);
						} catch (Throwable t) {
							HUDPlatform.logException(t);
						}
					}
					System.out.println("run level " + level + " passed");
				}
			}
		});
	}

	/**
	 * One console line: "[path] = value" sets a property (several, separated by ';', are set
	 * together), "hotkey <atom>" stands for the hotkey message of the host window and gives the id
	 * of the shortcut pressed, anything else is an expression whose value is given back; a
	 * UICommand is executed in the settings window.
	 */
	public static Object evaluate(String line) {
		if (ASSIGNMENT.matcher(line).matches()) {
			Object value = null;
			for (String assignment : line.split(";\\s*(?=\\[)")) {
				Matcher m = ASSIGNMENT.matcher(assignment);
				m.matches();
				IScriptContext.Instance.setProperty(m.group(1), literal(m.group(2).trim()));
				value = IScriptContext.Instance.getProperty(m.group(1));
			}
			return value;
		}
		if (line.startsWith("hotkey ")) {
			int atom = Integer.decode(line.substring(7).trim());
			ModelRecord shortcut = (ModelRecord) ShortcutsUtil.Instance.findShortcut(atom, ShortcutsManager.HWND);
			return shortcut == null ? "no hotkey is registered under atom 0x" + Integer.toHexString(atom) : shortcut.getId();
		}
		if (line.startsWith("migrate ")) {
			String[] words = line.split("\\s+");
			return migrate(words[1], words[2], words[3]);
		}
		Object value = IScriptContext.Instance.select(line);
		if (value instanceof UICommand) {
			return ((UICommand) value).execute(SETTINGS_WIDGET);
		}
		return value;
	}

	/**
	 * Does the Update Manager's part for an install handler: gives it the installed feature, then
	 * tells it the install completed. Its exit step runs when the host exits.
	 */
	public static IInstallHandler migrate(String handlerClass, String featureId, String version) {
		try {
			IInstallHandler handler = (IInstallHandler) Class.forName(handlerClass).newInstance();
			Feature feature = new Feature();
			feature.setFeatureIdentifier(featureId);
			feature.setFeatureVersion(version);
			handler.initialize(IInstallHandler.HANDLER_ACTION_INSTALL, feature, null, null);
			handler.installCompleted(true);
			return handler;
		} catch (Exception e) {
			throw new IllegalStateException("migration failed", e);
		}
	}

	private static Object literal(String text) {
		if (text.equals("true") || text.equals("false")) {
			return Boolean.valueOf(text);
		}
		if (text.matches("-?\\d{1,9}")) {
			return Integer.valueOf(text);
		}
		if (text.length() > 1 && (text.startsWith("\"") || text.startsWith("'"))) {
			return text.substring(1, text.length() - 1);
		}
		return text.equals("null") ? null : text;
	}

	/** preStop() of each activator (unless close-app() did it), then Eclipse is shut down. */
	public static void stop() throws Exception {
		if (!HUDPlatform.isShutdown()) {
			HUDPlatform.shutdown();
		}
		EclipseStarter.shutdown();
	}
}
