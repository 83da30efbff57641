package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

/**
 * Type definition for LPHDRVLINE data.
 * 
 *
 * Used as a DWORD pointer.
 */
public class TValueLPHDRVLINE extends TValueDWORD 
{
	/**
	 * Constructs an instance of the type.
	 * @param name			the name of the value
	 */
	public TValueLPHDRVLINE(String name) {
		// The out-pointer is represented by the DWORD line handle value.
		super(name);
	}
}
