package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

/**
 * Type definition for LPHDRVCALL data.
 * 
 *
 * Used as a DWORD pointer template.
 */
public class TValueLPHDRVCALL extends TValueDWORD
{
	/**
	 * Constructs an instance of the type.
	 * @param name			the name of the value
	 */
	public TValueLPHDRVCALL(String name) {
		// The out-pointer is represented by the DWORD call handle value.
		super(name);
	}
}
