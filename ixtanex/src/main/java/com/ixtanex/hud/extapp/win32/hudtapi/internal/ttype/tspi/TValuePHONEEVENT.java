/*
 * Carries a phone event parameter as a plain DWORD value, unchanged.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

public class TValuePHONEEVENT extends TValueDWORD {

	public TValuePHONEEVENT(String varName) {
		super(varName);
	}

}
