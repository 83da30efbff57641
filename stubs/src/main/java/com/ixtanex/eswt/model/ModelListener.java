// Stand-in for the HUD host's model listener interface (the host is not part of this project).
package com.ixtanex.eswt.model;

public interface ModelListener {
	void onModelEvent();

	boolean isDisposed();
}
