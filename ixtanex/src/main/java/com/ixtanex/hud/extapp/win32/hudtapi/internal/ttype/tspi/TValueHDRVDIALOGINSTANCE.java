package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

/**
 * Type definition for HDRVDIALOGINSTANCE handle data.
 * 
 *
 * Represents an opaque handle supplied by the service provider to identify a dialog instance.
 */
public class TValueHDRVDIALOGINSTANCE extends TValueDWORD {

	/**
	 * Constructs an instance of the type.
	 * 
	 * @param name			the name of the value
	 */
	public TValueHDRVDIALOGINSTANCE(String name) {
		// The provider-supplied dialog handle is kept as a plain DWORD integer.
		super(name);
	}
}
