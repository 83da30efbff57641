/*
 * Checks the Win32 ShortcutsUtil that the platform fragment supplies. It covers how shortcut
 * records in /config/shortcuts become Win32 key codes and modifier masks, which modifier sets are
 * refused, and how an applied hotkey is found again by its atom and window. shortcut() writes a
 * record through the model and returns it. After ShortcutsManager.apply, each accepted record
 * holds a ShortcutDataWin32 in its data attribute, and atom() reads it.
 */
package com.ixtanex.hud.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixtanex.eswt.ShortcutsManager;
import com.ixtanex.eswt.ShortcutsUtil;
import com.ixtanex.eswt.model.ModelListener;
import com.ixtanex.eswt.model.ModelObject;
import com.ixtanex.eswt.os.ShortcutDataWin32;
import com.ixtanex.hud.platform.HUDPlatform;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;

/** W1: the Win32 fragment's hotkey codes, as the host's hotkey manager uses them. */
public class HotkeysTest {
	static final ShortcutsUtil UTIL = ShortcutsUtil.Instance;
	/**
	 * A listener that ignores events and never reports itself disposed, passed where isModifiersOk
	 * needs one.
	 */
	static final ModelListener NONE = new ModelListener() {
		public void onModelEvent() {
		}

		public boolean isDisposed() {
			return false;
		}
	};

	@BeforeClass
	public static void boot() throws Exception {
		TestHost.start();
	}

	/** A shortcut record with the given key and modifiers ("ctrl", "alt", "shift", "win"). */
	static ModelObject shortcut(String id, String key, String... modifiers) {
		// Modifiers are only ever set to true and never cleared, so each id must be given the same
		// modifiers every time it is used.
		TestHost.set("[/config/shortcuts/#" + id + "/@keyStr]", key);
		for (String modifier : modifiers) {
			TestHost.set("[/config/shortcuts/#" + id + "/@" + modifier + "]", true);
		}
		return (ModelObject) TestHost.get("[/config/shortcuts/#" + id + "]");
	}

	@Test
	public void fragmentIsTheHostsHotkeyUtil() {
		assertEquals("com.ixtanex.eswt.os.ShortcutsUtil", UTIL.getClass().getName());
	}

	@Test
	public void keysBecomeWin32Codes() {
		// Function keys count up from F1 at 0x70, so F15 is 0x70 + 14 = 0x7e, and the name's case
		// doesn't matter. Letters and digits become their upper-case character code, keypad 5
		// gives 0x65, page_up gives 0x21 and an empty key gives -1.
		assertEquals(0x70, UTIL.getKey(shortcut("f1", "F1")));
		assertEquals(0x7e, UTIL.getKey(shortcut("f15", "f15")));
		assertEquals('F', UTIL.getKey(shortcut("f", "F")));
		assertEquals(0x65, UTIL.getKey(shortcut("kp5", "KP_5")));
		assertEquals(0x21, UTIL.getKey(shortcut("pgup", "page_up")));
		assertEquals('Q', UTIL.getKey(shortcut("q", "q")));
		assertEquals('7', UTIL.getKey(shortcut("n7", "7")));
		assertEquals(-1, UTIL.getKey(shortcut("empty", "")));
		// The mask has one bit per modifier: ctrl 2 and shift 4 give 6, alt 1 and win 8 give 9.
		assertEquals(2 | 4, UTIL.getKeyModifiers(shortcut("cs", "F1", "ctrl", "shift")));
		assertEquals(1 | 8, UTIL.getKeyModifiers(shortcut("aw", "F1", "alt", "win")));
	}

	@Test
	public void unusableModifierSetsAreRejected() {
		// Refused: no modifier, win alone, shift alone and alt with a letter. Accepted: alt with a
		// function key, and ctrl+shift with a letter.
		assertFalse(UTIL.isModifiersOk(shortcut("none", "F2"), NONE));
		assertFalse(UTIL.isModifiersOk(shortcut("win", "F2", "win"), NONE));
		assertFalse(UTIL.isModifiersOk(shortcut("shift", "F2", "shift"), NONE));
		assertFalse(UTIL.isModifiersOk(shortcut("altletter", "d", "alt"), NONE));
		assertTrue(UTIL.isModifiersOk(shortcut("altkey", "F2", "alt"), NONE));
		assertTrue(UTIL.isModifiersOk(shortcut("ctrlshift", "d", "ctrl", "shift"), NONE));
	}

	@Test
	public void pressedHotkeyIsFoundByAtomAndWindow() {
		shortcut("dial", "F9", "ctrl");
		shortcut("other", "F8", "alt");
		shortcut("none", "F2");
		final AtomicReference<Object> otherWindow = new AtomicReference<Object>();
		// apply and the lookup both run on the display thread. The window 0x9999 is not
		// ShortcutsManager.HWND, so the dial atom finds nothing there.
		HUDPlatform.syncExec(new Runnable() {
			public void run() {
				ShortcutsManager.Instance.apply();
				otherWindow.set(UTIL.findShortcut(atom("dial"), 0x9999L));
			}
		});
		// The console's hotkey command looks the atom up for ShortcutsManager.HWND and returns the
		// shortcut's id.
		assertEquals("dial", TestHost.run("hotkey " + atom("dial")));
		assertEquals("other", TestHost.run("hotkey " + atom("other")));
		assertNull(otherWindow.get());
		// The shortcut without a modifier gets no data, because its modifier set is refused.
		assertNull(TestHost.get("[/config/shortcuts/#none/@data]"));
		// For an atom with nothing registered under it, the command returns a message with the
		// atom in hex.
		assertEquals("no hotkey is registered under atom 0xbfff", TestHost.run("hotkey 0xbfff"));
	}

	static int atom(String id) {
		return ((ShortcutDataWin32) TestHost.get("[/config/shortcuts/#" + id + "/@data]")).atom;
	}
}
