package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.TValueInt;

/**
 * Type definition for unsigned long data.
 * Stored as DWORD in native tspi; implemented here as an integer value.
 *
 */
public class TValueDWORD extends TValueInt {

	/**
	 * Constructs an instance of the type.
	 * 
	 * @param name			the name of the value
	 */
	public TValueDWORD(String name) {
		// The name is used exactly as given; the integer value itself is stored by TValueInt.
		super(name);
	}

	/**
	 * Constructs an instance of the type.
	 * 
	 * @param prefix			the prefix for the name of the value
	 * @param name				the name of the value
	 */
	public TValueDWORD(String prefix, String name) {
		// Joins with a dot, so prefix "params" and name "dwDialPause" give "params.dwDialPause". A
		// null prefix becomes the text "null".
		super(prefix + "." + name);
	}
}
