package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

/**
 * Type definition for HTAPILINE handle data.
 * 
 *
 * Stores a handle to a TAPI line.
 */
public class TValueHTAPILINE extends TValueDWORD {
	
	/**
	 * Constructs an instance of the type.
	 * 
	 * @param name			the name of the value
	 */
	public TValueHTAPILINE(String name) {
		// The TAPI line handle is stored as a DWORD integer and adds no behaviour.
		super(name);
	}
}
