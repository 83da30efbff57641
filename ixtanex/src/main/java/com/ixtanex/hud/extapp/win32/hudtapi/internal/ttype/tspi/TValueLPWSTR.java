/*
 * Names a wide-string parameter type; all behavior is inherited from TValueString.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.TValueString;

public class TValueLPWSTR extends TValueString {

	public TValueLPWSTR(String varName) {
		super(varName);
	}

}
