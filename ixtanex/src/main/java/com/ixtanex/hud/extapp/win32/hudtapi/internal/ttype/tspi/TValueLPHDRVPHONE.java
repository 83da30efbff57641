package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

/**
 * Type definition for LPHDRVPHONE data.
 * 
 *
 * Pointer to HDRVPHONE (handle to an open telephony phone device).
 */
public class TValueLPHDRVPHONE extends TValueDWORD
{
	/**
	 * Constructs an instance of the type.
	 * @param name			the name of the value
	 */
	public TValueLPHDRVPHONE(String name)
	{
		// The out-pointer is represented by the DWORD phone handle value, like the other handles.
		super(name);
	}
}
