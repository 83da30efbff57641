package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.TValueInt;

/**
 * Type definition for signed long data.
 *
 */
public class TValueLONG extends TValueInt {
	
	/**
	 * Constructs an instance of the type.
	 * 
	 * @param name			the name of the value
	 */
	public TValueLONG(String name) {
		// There is no prefix constructor here, unlike DWORD, so callers must build dotted names
		// themselves.
		super(name);
	}
}
