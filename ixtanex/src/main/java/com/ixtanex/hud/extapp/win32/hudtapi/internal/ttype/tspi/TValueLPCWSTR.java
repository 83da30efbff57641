package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.TValueString;

/**
 * Type definition for WSTR data.
 *
 * TODO This type stores a string but I don't see how it is any different from the wstring
 * other than adding the "l" for "long". Find a better definition.
 */
public class TValueLPCWSTR extends TValueString {
	
	/**
	 * Creates an instance of the type.
	 * @param name			the name of the value
	 */
	public TValueLPCWSTR(String name){
		// Wide and narrow strings both map to TValueString, with no width difference kept here.
		super(name);
	}

}
