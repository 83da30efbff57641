package com.ixtanex.hud.example;

import java.io.File;
import java.security.CodeSource;
import java.util.Optional;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.connect.FrameworkUtilHelper;

/**
 * The host loads the runtime bundles' classes from its class path; this tells FrameworkUtil which
 * installed bundle a class belongs to, by the name of the jar it came from.
 */
public class HostBundles implements FrameworkUtilHelper {
	public Optional<Bundle> getBundle(Class<?> classFromBundle) {
		BundleContext context = EclipseStarter.getSystemBundleContext();
		CodeSource source = classFromBundle.getProtectionDomain().getCodeSource();
		if (context == null || source == null) {
			return Optional.empty();
		}
		String jar = "/" + new File(source.getLocation().getPath()).getName();
		for (Bundle bundle : context.getBundles()) {
			if (bundle.getLocation().endsWith(jar)) {
				return Optional.of(bundle);
			}
		}
		return Optional.empty();
	}
}
