/*
 * Thread checks that always pass: every method returns true whatever its argument.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.xrpc;

class ThreadAssert {
	
	
	public ThreadAssert() {
	}

	public static boolean test(String threadName) {
		return true;
	}

	public static boolean isExternalThread() {
		return true;
	}

	public static boolean isTcpListenerThread() {
		return true;
	}


}
