package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

/**
 * Type definition for HWND data.
 * 
 *
 * Represents a handle to a window.
 */

public class TValueHWND extends TValueDWORD {
	
	/**
	 * Constructs an instance of the type.
	 * 
	 * @param name			the name of the value
	 */
	public TValueHWND(String name) {
		// A window handle is carried as a DWORD integer, like the other handles.
		super(name);
	}
}
