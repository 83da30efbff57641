// Stand-in for the HUD host's hotkey base. Instance is the OS fragment's class, loaded by name as
// the host loads its fragment.
package com.ixtanex.eswt;

import com.ixtanex.eswt.model.ModelListener;
import com.ixtanex.eswt.model.ModelObject;
import com.ixtanex.eswt.script.IScriptContext;

public abstract class ShortcutsUtil {
	public static final ShortcutsUtil Instance = load();

	private static ShortcutsUtil load() {
		try {
			return (ShortcutsUtil) Class.forName("com.ixtanex.eswt.os.ShortcutsUtil").newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("no OS fragment for hotkeys", e);
		}
	}

	/** The element that holds one record per shortcut. */
	public ModelObject getRoot() {
		return (ModelObject) IScriptContext.Instance.select("[/config/shortcuts]", true);
	}

	public abstract int getKeyModifierBit(String bitName);

	public abstract int getKeyModifiers(ModelObject shortcut);

	public abstract int getKey(ModelObject shortcut);

	public abstract ModelObject findShortcut(int atom, long hwnd);

	public abstract boolean isModifiersOk(ModelObject shortcut, ModelListener listener);

	public abstract ModelObject findOSXShortcut(int keyCode);
}
