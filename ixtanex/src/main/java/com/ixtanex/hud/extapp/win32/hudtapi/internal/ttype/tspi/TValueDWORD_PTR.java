package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

/**
 * Type definition for unsigned long data.
 * Represents an unsigned value whose size is the same as a pointer.
 *
 */
public class TValueDWORD_PTR extends TValueDWORD {

	/**
	 * Constructs an instance of the type.
	 * 
	 * @param name			the name of the value
	 */
	public TValueDWORD_PTR(String name) {
		// Pointer-sized, but it is stored in the same integer as every other DWORD.
		super(name);
	}
}
