/*
 * Keeps the running plug-in reachable through a static reference set in the constructor, records
 * its OSGi bundle on start and clears both on stop, so getDefault returns null after shutdown.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class PluginActivator extends Plugin {
  private static PluginActivator plugin;

  Bundle bundle;

  public PluginActivator() {
    plugin = this;
  }

  @Override
  public void start(BundleContext context) throws Exception {
    super.start(context);
    this.bundle = context.getBundle();
  }

  @Override
  public void stop(BundleContext context) throws Exception {
    super.stop(context);
    bundle = null;
    plugin = null;
  }

  public static PluginActivator getDefault() {
    return plugin;
  }
}
