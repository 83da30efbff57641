package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

/**
 * Type definition for LINEDIALPARAMS data.
 *
 * contains fields for use with the dialing process
 */
public class TValueLINEDIALPARAMS extends TValueLPLINEDIALPARAMS {

	/**
	 * Constructs an instance of the type.
	 * 
	 * @param name			the name of the value
	 */
	public TValueLINEDIALPARAMS(String name) {
		// There are no overrides, so this struct type behaves exactly like TValueLPLINEDIALPARAMS.
		super(name);
	}	
	
	/**
	 * Constructs an instance of the type.
	 * 
	 * @param prefix			the prefix for the name of the value
	 * @param name				the name of the value
	 */
	public TValueLINEDIALPARAMS(String prefix, String name) {
		// Joins with a dot before delegating, so "call" and "params" give "call.params".
		this (prefix + "." + name);
	}
}
