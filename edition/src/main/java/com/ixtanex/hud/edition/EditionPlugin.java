/*
 * Bundle activator for the lite edition: the constructor records the singleton that getDefault
 * returns, start names the edition and seeds default IRC connection properties after the
 * superclass start, and stop clears the singleton.
 */
package com.ixtanex.hud.edition;

import com.ixtanex.hud.platform.HUDPlatform;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class EditionPlugin extends Plugin {
	private static EditionPlugin instance;

	public EditionPlugin() {
		instance = this;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		HUDPlatform.setEditionName("lite");
		IRCConnectionPropertiesListener.Instance.setDefaults();
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
		instance = null;
	}

	public static EditionPlugin getDefault() {
		return instance;
	}

}
