/*
 * Holds a word parameter as a TValueInt; the two-argument constructor names it root plus "." plus
 * varName, e.g. "t.wDay".
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.TValueInt;

public class TValueWORD extends TValueInt {

	public TValueWORD(String varName) {
		super(varName);
	}
	
	public TValueWORD(String root, String varName) {
		super(root+"."+varName);
	}

	
}
