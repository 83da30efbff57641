package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

/**
 * Type definition for unsigned long data.
 * Pointer to an icon handle.
 *
 */

public class TValueLPHICON extends TValueDWORD {
	
	/**
	 * Constructs an instance of the type.
	 * 
	 * @param name			the name of the value
	 */
	public TValueLPHICON(String name) {
		// The pointer to an icon handle is held as a plain DWORD integer.
		super(name);
	}	
}
