package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

/**
 * Type definition for HTAPICALL handle data.
 * 
 *
 * Represents the handle of a call.
 */
public class TValueHTAPICALL extends TValueDWORD {

	/**
	 * Constructs an instance of the type.
	 * 
	 * @param name			the name of the value
	 */
	public TValueHTAPICALL(String name) {
		// The TAPI-side call handle is stored the same way as HDRVCALL, as a DWORD.
		super(name);
	}
}
