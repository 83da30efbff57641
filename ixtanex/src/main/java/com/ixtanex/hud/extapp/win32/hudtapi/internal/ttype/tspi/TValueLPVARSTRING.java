/*
 * Names a variable-length string parameter type; all behavior comes unchanged from TValueString.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.TValueString;

public class TValueLPVARSTRING extends TValueString {

	public TValueLPVARSTRING(String varName) {
		super(varName);
	}

}
