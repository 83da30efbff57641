package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

/**
 * Type definition for HPROVIDER handle data.
 * 
 *
 * Represents a handle to the service provider.
 */
public class TValueHPROVIDER extends TValueDWORD {
	
	/**
	 * Constructs an instance of the type.
	 * @param name			the name of the value
	 */
	public TValueHPROVIDER(String name) {
		// The provider handle is a DWORD; only the name is passed up.
		super(name);
	}
}
