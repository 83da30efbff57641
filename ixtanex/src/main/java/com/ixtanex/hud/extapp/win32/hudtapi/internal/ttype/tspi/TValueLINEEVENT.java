package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

/**
 * Type definition for unsigned long data.
 * Represents a call state message.
 *
 */
public class TValueLINEEVENT extends TValueDWORD {

	/**
	 * Constructs an instance of the type.
	 * 
	 * @param name			the name of the value
	 */
	public TValueLINEEVENT(String name) {
		// The message code is kept as a plain DWORD, and its meaning is left to callers.
		super(name);
	}	
}
