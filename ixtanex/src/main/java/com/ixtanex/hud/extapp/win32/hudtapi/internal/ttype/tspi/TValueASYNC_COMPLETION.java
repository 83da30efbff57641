package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

/**
 * Type definition for unsigned long data.
 * Represents an asynchronous operation.
 *
 */
public class TValueASYNC_COMPLETION extends TValueDWORD {

	/**
	 * Constructs an instance of the type.
	 * 
	 * @param name			the name of the value
	 */
	public TValueASYNC_COMPLETION(String name) {
		// Only the name is passed up; the value is held as a DWORD integer.
		super(name);
	}	
}
