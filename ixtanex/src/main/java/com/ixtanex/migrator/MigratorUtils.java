package com.ixtanex.migrator;

public class MigratorUtils {
	/**
	 * Returns "win32", "macosx" or "linux" when it is the segment before the last dot, otherwise
	 * null. For example, "org.x.swt.win32.win32.x86_3.2" gives "win32", and "com.foo.bar_1.0"
	 * gives null.
	 */
	public static String getOs(String pluginName) {
		if (pluginName==null || pluginName.trim().length()==0) return null;
		int p = pluginName.indexOf('_');
		if (p>0) pluginName = pluginName.substring(0, p);

		int lastDot=pluginName.lastIndexOf('.');
		if (lastDot<0) return null;

		String s = pluginName.substring(0, lastDot);
		// the OS is expected as the component just before the last dot of the bundle name

		String os = s.substring(s.lastIndexOf('.')+1);

		if ("win32".equals(os) || "macosx".equals(os) || "linux".equals(os))
			return os;

		return null;
	}
}
