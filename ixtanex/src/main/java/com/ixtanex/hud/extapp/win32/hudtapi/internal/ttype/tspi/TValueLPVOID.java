/*
 * Carries a pointer parameter as a plain DWORD value, adding no behavior.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

public class TValueLPVOID extends TValueDWORD {

	public TValueLPVOID(String varName) {
		super(varName);
	}

}
