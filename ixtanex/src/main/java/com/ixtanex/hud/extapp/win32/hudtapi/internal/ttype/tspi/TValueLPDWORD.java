package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

/**
 * Type definition for unsigned long data.
 * A pointer to a DWORD
 *
 */
public class TValueLPDWORD extends TValueDWORD {

	/**
	 * Constructs an instance of the type.
	 * 
	 * @param name			the name of the value
	 */
	public TValueLPDWORD(String name) {
		// The pointer is modelled by the DWORD value it refers to.
		super(name);
	}	
}
