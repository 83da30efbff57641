package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

/**
 * Type definition for HTAPIDIALOGINSTANCE handle data.
 * 
 *
 * for TAPI
 */
public class TValueHTAPIDIALOGINSTANCE extends TValueDWORD
{
	/**
	 * Constructs an instance of the type.
	 * 
	 * @param name			the name of the value
	 */
	public TValueHTAPIDIALOGINSTANCE(String name) {
		// The TAPI dialog handle is kept as a DWORD, like HDRVDIALOGINSTANCE.
		super(name);
	}		
}
