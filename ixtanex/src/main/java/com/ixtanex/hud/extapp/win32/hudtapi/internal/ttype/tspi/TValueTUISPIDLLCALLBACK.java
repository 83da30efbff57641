/*
 * Stands for a callback parameter that crosses the XRPC boundary as nothing: serialize writes no
 * entries and deserialize reads none back.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.TValue;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCProperties;

public class TValueTUISPIDLLCALLBACK extends TValue {

	public TValueTUISPIDLLCALLBACK(String varName) {
		super(varName);
	}
	
	@Override
	public void serialize(XRPCProperties prop) {
	}
	
	@Override
	public void deserialize(XRPCProperties prop) {
	}

	
}
