/*
 * Turns shortcut model objects into hotkey parameters. Modifier bits come from the boolean
 * properties win, ctrl, alt and shift. The key code comes from the keyStr property, looked up
 * through the Keys enum, as F-key numbering, or as the raw first character. findShortcut maps a
 * registered hotkey's atom and window handle back to its record among the root's records, and
 * isModifiersOk rejects modifier sets that are too weak for a shortcut.
 */
package com.ixtanex.eswt.os;

import com.ixtanex.eswt.model.ModelContext;
import com.ixtanex.eswt.model.ModelListener;
import com.ixtanex.eswt.model.ModelObject;
import com.ixtanex.eswt.model.ModelRecord;
import com.ixtanex.hud.platform.HUDPlatform;

import java.util.Iterator;

public final class ShortcutsUtil extends com.ixtanex.eswt.ShortcutsUtil {

	//values from winuser.h

	private enum Keys {
		/**
		 * KP_ENTER shares 0xd with ENTER, so both names give the same code.
		 */
		ENTER(0xd), TAB(0x9), BACKSPACE(0x8),
		PAUSE(0x13), ESC(0x1b), SPACE(0x20),
		PAGE_UP(0x21), PAGE_DOWN(0x22), END(0x23), HOME(0x24),
		LEFT(0x25), UP(0x26), RIGHT(0x27), DOWN(0x28),
		PRINT_SCREEN(0x2c), INSERT(0x2d), DELETE(0x2e),
		APPS(0x5d),
		KP_0(0x60), KP_1(0x61), KP_2(0x62), KP_3(0x63), KP_4(0x64), KP_5(0x65), KP_6(0x66), KP_7(0x67), KP_8(0x68), KP_9(0x69),
		KP_ENTER(0xd),
		N1(0x31), N2(0x32), N3(0x33), N4(0x34), N5(0x35), N6(0x36), N7(0x37), N8(0x38), N9(0x39), N0(0x30),
		F1(0x70), F2(0x71), F3(0x72), F4(0x73), F5(0x74), F6(0x75), F7(0x76), F8(0x77), F9(0x78), F10(0x79), F11(0x7a), F12(0x7b), F13(0x7c), F14(0x7d), F15(0x7e),
		KP_MULTIPLY(0x6a), KP_ADD(0x6b), KP_SUBTRACT(0x6d), KP_DIVIDE(0x6f), KP_DECIMAL(0x6e),
		//lock keys
		CAPS_LOCK(0x14), NUM_LOCK(0x90), SCROLL_LOCK(0x91),
		//chars
		COMMA(0xbc), DOT(0xbe), SLASH(0xbf), SEMICOLON(0xba),
		APOSTROPHE(0xde), P1(0xdb), P2(0xdd),
		TILDE(0xc0), BACKSLASH(0xdc)
		;
		public final int code;
		Keys(int code) {
			this.code = code;
		}
	}

	//win values
	private enum KeyModifiers {
		/**
		 * The bits combine by OR, for example Alt with Ctrl gives 3.
		 */
		Alt(1), Ctrl(2), Shift(4), Win(8);
		public final int bit;
		KeyModifiers(int bit) {
			this.bit = bit;
		}
	}

	/**
	 * The lookup is case-sensitive: "Alt" returns 1, while "alt" or any other unknown name returns
	 * 0.
	 */
	public int getKeyModifierBit(String bitName) {
		KeyModifiers modifier = null;
		try {
			modifier = KeyModifiers.valueOf(bitName);
		} catch (IllegalArgumentException e) {
			// not one of the four modifier names
		}
		if (modifier == null) {
			return 0;
		} else {
			return modifier.bit;
		}
	}

	/**
	 * Offset chosen so that F1 maps to 111 + 1 = 112 = 0x70, which matches Keys.F1; "F12" gives
	 * 123 = 0x7b.
	 */
	private static final int KEY_Fxx = 111;

	public int getKeyModifiers(ModelObject shortcut) {
		if (shortcut == null) {
			return 0;
		}

		int keyModifiers = 0;

		// A missing property defaults to false and adds no bit; ctrl with shift gives 2 | 4 = 6.
		keyModifiers |= ((Boolean)shortcut.getPropertyValue("win", false)).booleanValue() ? KeyModifiers.Win.bit : 0;
		keyModifiers |= ((Boolean)shortcut.getPropertyValue("ctrl", false)).booleanValue() ? KeyModifiers.Ctrl.bit : 0;
		keyModifiers |= ((Boolean)shortcut.getPropertyValue("alt", false)).booleanValue() ? KeyModifiers.Alt.bit : 0;
		keyModifiers |= ((Boolean)shortcut.getPropertyValue("shift", false)).booleanValue() ? KeyModifiers.Shift.bit : 0;

		return keyModifiers;
	}

	public int getKey(ModelObject shortcut) {
		String key = (String)shortcut.getPropertyValue("keyStr");
		// A null or empty keyStr yields -1.
		if (null == key || key.length() < 1) {
			return -1;
		}

		//key names are matched in upper case
		key = key.toUpperCase();
		char c = key.charAt(0);

		// Any key starting with F goes through this branch: "F5" decodes to 5 and gives 116, while
		// "F" alone or "FOO" fails to decode and gives the character code of 'F', 70.
		if (c == 'F') {
			Integer number = null;
			try {
				number = Integer.decode(key.substring(1));
			} catch (NumberFormatException e) {
			}
			if (number == null) {
				return code(c);
			} else {
				return KEY_Fxx + number;
			}
		} else {

			try {
				// Only this lookup trims the string; after upper-casing, "enter" becomes ENTER and
				// gives 0xd, and an unmatched "q" falls back to 'Q', 81.
				Keys k = Keys.valueOf(key.trim());
				return k.code;
			} catch (IllegalArgumentException e) {
				//not a special key
				return code(c);
			}
		}
	}

	/**
	 * Returns the UTF-16 value of the character, so after upper-casing, letters and digits map to
	 * their ASCII codes.
	 */
	private int code(char _char) {
		return _char;
	}

	@Override
	public ModelObject findShortcut(int atom, long hwnd) {
		assert HUDPlatform.checkDisplayThread();

		// This is a linear scan that returns the first record whose data matches both atom and
		// window; records without data are skipped.
		Iterator<ModelRecord> shortcuts = Instance.getRoot().getRecords().iterator();
		while (shortcuts.hasNext()){
			ModelRecord shortcut = shortcuts.next();
			ShortcutDataWin32 nativeData = (ShortcutDataWin32)shortcut.getPropertyValue("data");
			if (nativeData == null || nativeData.atom != atom || nativeData.hWnd != hwnd) {
				continue;
			}
			return shortcut;
		}
		return null;
	}

	public boolean isModifiersOk(ModelObject shortcut, final ModelListener listener) {
		// The listener is registered on the shortcut's path before any check, so it stays
		// registered even when the method returns false.
		ModelContext.Instance.addListener(shortcut.getPath(), listener);
		int modifiers = getKeyModifiers(shortcut);
		int code = getKey(shortcut);
		// Covers codes 65 to 90, the letters after upper-casing.
		boolean usualChar = code >= ('A') && code <= ('Z');

		// This rejects no modifier, Alt alone with a letter, Win alone, and Shift alone; Ctrl
		// alone, Alt with a digit, and any combination such as Ctrl+Alt (3) pass.
		if (modifiers == 0) return false;
		if (modifiers == KeyModifiers.Alt.bit && usualChar) return false;
		if (modifiers == KeyModifiers.Win.bit) return false;
		if (modifiers == KeyModifiers.Shift.bit) return false;

		return true;
	}

	/**
	 * Always returns null here.
	 */
	public ModelObject findOSXShortcut(int keyCode) {
		return null;
	}
}
