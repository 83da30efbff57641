// Stand-in for the HUD host's hotkey manager: registers (prints and records under /eswt/hotkeys)
// each shortcut record that the OS fragment accepts.
package com.ixtanex.eswt;

import com.ixtanex.eswt.model.ModelListener;
import com.ixtanex.eswt.model.ModelRecord;
import com.ixtanex.eswt.script.IScriptContext;

public class ShortcutsManager implements ModelListener {
	public static final ShortcutsManager Instance = new ShortcutsManager();

	public void apply() {
		IScriptContext.Instance.remove("[/eswt/hotkeys]");
		ShortcutsUtil util = ShortcutsUtil.Instance;
		for (ModelRecord shortcut : util.getRoot().getRecords()) {
			if (!util.isModifiersOk(shortcut, this)) {
				continue;
			}
			int modifiers = util.getKeyModifiers(shortcut);
			int key = util.getKey(shortcut);
			System.out.println("[hotkey] " + shortcut.getId() + " modifiers=" + modifiers + " key=" + key);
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
