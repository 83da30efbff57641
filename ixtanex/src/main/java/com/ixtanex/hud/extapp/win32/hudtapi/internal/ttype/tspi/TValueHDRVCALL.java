package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

/**
 * Type definition for DRVCALL handle data.
 * 
 *
 * Represents the handle of a call.
 */
public class TValueHDRVCALL extends TValueDWORD 
{
	/**
	 * Constructs an instance of the type. 
	 * @param name			the name of the value
	 */
	public TValueHDRVCALL(String name) {
		// A call handle is stored as a DWORD, the same as every other handle type here.
		super(name);
	}
}
