package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

/**
 * Type definition for HANDLE data.
 * 
 *
 * Represents a handle.
 */
public class TValueHANDLE extends TValueDWORD {

	/**
	 * Constructs an instance of the type.
	 *  
	 * @param name			the name of the value
	 */
	public TValueHANDLE(String name) {
		// A handle is carried as its DWORD integer, with no handle-specific behaviour.
		super(name);
	}
}
