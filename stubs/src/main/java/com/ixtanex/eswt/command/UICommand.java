// Stand-in for the HUD host's UI command, executed by the widget that triggers it.
package com.ixtanex.eswt.command;

import com.ixtanex.eswt.widgets.IWidget;

public interface UICommand {
	boolean execute(IWidget widget);
}
