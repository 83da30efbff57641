package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

/**
 * Type definition for HDRVLINE handle data.
 * 
 *
 * Represents a handle to a device or line.
 */
public class TValueHDRVLINE extends TValueDWORD 
{
	/**
	 * Constructs an instance of the type.
	 * @param name			the name of the value
	 */
	public TValueHDRVLINE(String name) {
		// A line handle is stored as a DWORD integer and adds no behaviour.
		super(name);
	}
}
