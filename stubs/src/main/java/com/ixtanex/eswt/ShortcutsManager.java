// Stand-in for the HUD host's hotkey manager: registers (prints and records under /eswt/hotkeys)
// each shortcut record that the OS fragment accepts, giving it the fragment's native data: the host
// window's handle and an atom numbered as Windows numbers them, from 0xC000.
package com.ixtanex.eswt;

import com.ixtanex.eswt.model.ModelListener;
import com.ixtanex.eswt.model.ModelRecord;
import com.ixtanex.eswt.script.IScriptContext;

public class ShortcutsManager implements ModelListener {
	public static final ShortcutsManager Instance = new ShortcutsManager();
	/** The handle of the host's window, which the hotkeys are registered on. */
	public static final long HWND = 0x10010L;

	public void apply() {
		IScriptContext.Instance.remove("[/eswt/hotkeys]");
		ShortcutsUtil util = ShortcutsUtil.Instance;
		int atom = 0xC000;
		for (ModelRecord shortcut : util.getRoot().getRecords()) {
			shortcut.setProperty("data", null);
			if (!util.isModifiersOk(shortcut, this)) {
				continue;
			}
			int modifiers = util.getKeyModifiers(shortcut);
			int key = util.getKey(shortcut);
			try {
				shortcut.setProperty("data", Class.forName("com.ixtanex.eswt.os.ShortcutDataWin32")
						.getConstructor(long.class, int.class).newInstance(HWND, atom));
			} catch (Exception e) {
				throw new IllegalStateException("no OS fragment for hotkeys", e);
			}
			System.out.println("[hotkey] " + shortcut.getId() + " modifiers=" + modifiers + " key=" + key + " atom=0x" + Integer.toHexString(atom++));
			IScriptContext.Instance.setProperty("[/eswt/hotkeys/#" + shortcut.getId() + "/@modifiers]", modifiers);
			IScriptContext.Instance.setProperty("[/eswt/hotkeys/#" + shortcut.getId() + "/@key]", key);
		}
	}

	public void onModelEvent() {
	}

	public boolean isDisposed() {
		return false;
	}
}
