/*
 * Holds the immutable window handle and hotkey atom that ShortcutsUtil.findShortcut compares
 * against.
 */
package com.ixtanex.eswt.os;

import com.ixtanex.eswt.ShortcutsNativeData;

public class ShortcutDataWin32 implements ShortcutsNativeData {
	//atom of the registered hotkey
	public final int atom;
	public final long hWnd;

	public ShortcutDataWin32(long hWnd, int atom) {
		this.hWnd = hWnd;
		this.atom = atom;
	}
}
