package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

/**
 * Type definition for HDRVPHONE handle data.
 * 
 *
 * Represents a handle to an open telephony phone device.
 */
public class TValueHDRVPHONE extends TValueDWORD
{
	/**
	 * Constructs an instance of the type.
	 * @param name			the name of the value
	 */
	public TValueHDRVPHONE(String name) {
		// A phone handle is kept as a plain DWORD, just like a line handle.
		super(name);
	}
}
