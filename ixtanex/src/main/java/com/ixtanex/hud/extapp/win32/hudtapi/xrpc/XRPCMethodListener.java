/*
 * Handles one incoming call by filling out with result parameters and returning the call's return
 * value.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.xrpc;

public interface XRPCMethodListener {
	long onInvoke(String clientId, XRPCProperties params, XRPCProperties out);
}
