// Stand-in for the HUD host's window interface.
package com.ixtanex.eswt.widgets.windows;

public interface IWindow {
	void close();
}
