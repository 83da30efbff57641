// Stand-in for the HUD host's widget interface.
package com.ixtanex.eswt.widgets;

import com.ixtanex.eswt.widgets.windows.IWindow;

public interface IWidget {
	IWindow getWindow();
}
