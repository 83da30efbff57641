/*
 * Lists why a client disconnected: a normal close or an error.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.xrpc;

public enum ClientDisconnectReason {
	Normal,
	Error
}
