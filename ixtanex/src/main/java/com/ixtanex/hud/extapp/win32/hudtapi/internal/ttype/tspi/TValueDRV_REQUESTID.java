package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

/**
 * Type definition for unsigned long data.
 *
 */
public class TValueDRV_REQUESTID extends TValueDWORD {

	/**
	 * Constructs an instance of the type.
	 * 
	 * @param name			the name of the value
	 */
	 public TValueDRV_REQUESTID(String name) {
		// Adds nothing to TValueDWORD; the request id is a plain integer value.
		super(name);
	 }
}
