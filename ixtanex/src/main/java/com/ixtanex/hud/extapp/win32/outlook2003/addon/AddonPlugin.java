/*
 * Plugin activator that keeps the live instance in a static field and the OSGi bundle from start,
 * and clears both on stop. Other classes read getDefault().bundle for the plugin path and use
 * getResourceFile, which maps a bundle entry to a local file through FileLocator.toFileURL.
 */
package com.ixtanex.hud.extapp.win32.outlook2003.addon;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class AddonPlugin extends Plugin {
    private static AddonPlugin Instance = null;
    Bundle bundle;

    public AddonPlugin() {
        Instance = this;
    }
    
    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        bundle = context.getBundle();
    }
    
    public File getResourceFile(String path) throws IOException {
        // Bundle.getResource returns null for an entry that is not in the bundle.
        URL url = bundle.getResource(path);
        return new File(FileLocator.toFileURL(url).getPath());
    }
    
    @Override
    public void stop(BundleContext context) throws Exception {
        super.stop(context);
        Instance = null;
        bundle = null;
    }
    
    public static AddonPlugin getDefault() {
        return Instance;
    }
    
}
