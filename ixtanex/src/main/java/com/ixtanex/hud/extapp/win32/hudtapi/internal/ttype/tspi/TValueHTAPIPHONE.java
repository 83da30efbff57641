package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

/**
 * Type definition for HTAPIPHONE handle data.
 * 
 *
 * Stores a handle to a TAPI phone.
 */
public class TValueHTAPIPHONE extends TValueDWORD {
	
	/**
	 * Constructs an instance of the type.
	 * 
	 * @param name			the name of the value
	 */
	public TValueHTAPIPHONE(String name) {
		// The TAPI phone handle is stored as a DWORD integer, the same as a line handle.
		super(name);
	}
}
