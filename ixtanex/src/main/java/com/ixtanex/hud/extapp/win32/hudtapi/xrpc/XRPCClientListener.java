/*
 * Callback told when a client of a registered type connects or disconnects.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.xrpc;

public interface XRPCClientListener {
	void onConnect(String clientId);
	void onDisconnect(String clientId, ClientDisconnectReason reason);
}
