/*
 * Byte length of the packet length prefix, which ReadProcessor reads as one int.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.xrpc;

abstract class Constants {
	public static final int HEADER_BUFSIZE = 4;
}
