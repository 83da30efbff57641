package com.ixtanex.hud.extapp.win32.hudtapi.xrpc;

public interface InvokeListener {
	
	/**
	 * @param output
	 * @param retVal - processed return value (or error code)
	 */
	void onReturn(XRPCProperties output, long retVal);
}
