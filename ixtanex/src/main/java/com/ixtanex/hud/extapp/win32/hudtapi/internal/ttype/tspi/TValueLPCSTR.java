package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.TValueString;

/**
 * Type definition for LPCSTR data.
 * 
 *
 * Type is actually LPCSTR.
 * TODO review purpose of this type and use as library matures
 */

public class TValueLPCSTR extends TValueString {

	/**
	 * Creates an instance of the type.
	 * @param name			name of the value
	 */
	public TValueLPCSTR(String name) {
		// Behaves exactly like TValueString, because nothing here adds to or changes it.
		super(name);
	}
}
