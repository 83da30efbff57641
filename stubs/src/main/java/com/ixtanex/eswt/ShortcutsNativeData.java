// Stand-in for the HUD host's marker of a registered hotkey's native data.
package com.ixtanex.eswt;

public interface ShortcutsNativeData {
}
