// Stand-in for the HUD host's null-safe object helpers.
package com.ixtanex.util;

public class ObjectUtils {
	public static boolean equals(Object o1, Object o2) {
		return o1 == null ? o2 == null : o1.equals(o2);
	}
}
