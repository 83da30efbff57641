// Stand-in for the HUD host's null-safe string helpers.
package com.ixtanex.util;

public class StringUtils {
	public static boolean equals(String s1, String s2) {
		return ObjectUtils.equals(s1, s2);
	}

	/** Null sorts before any text. */
	public static int compare(String s1, String s2) {
		if (s1 == null || s2 == null) {
			return s1 == s2 ? 0 : s1 == null ? -1 : 1;
		}
		return s1.compareTo(s2);
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/** Keeps the digits of a phone number, and a leading '+' when keepPlus is set. */
	public static String cleanPhoneNumber(String phone, boolean keepPlus) {
		if (phone == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (char c : phone.trim().toCharArray()) {
			if (Character.isDigit(c) || (keepPlus && c == '+' && sb.length() == 0)) {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
