// Stand-in for the HUD host's focus handling: without a window system there is no focus to refresh.
package com.ixtanex.eswt.widgets.swt;

public class HidProcessor {
	public static final HidProcessor Instance = new HidProcessor();

	public void refreshFocus() {
	}
}
