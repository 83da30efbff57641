/*
 * Routes incoming calls to listeners registered under a type:method key, and falls back to
 * DefaultXRPCMethodListener when none matches.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.xrpc;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class XRPCMethodListenerSet
{
	private final Map<String, XRPCMethodListener> listeners = new HashMap<String, XRPCMethodListener>();

	public XRPCMethodListenerSet() {

	}

	/**
	 * Example: type phone and method dial give key phone:dial; a second add for the same pair
	 * replaces the first.
	 */
	public void add(String clientType, String method, XRPCMethodListener listener) {
		if(listener!=null)
			listeners.put( clientType+":"+method, listener);
	}

	public void remove(XRPCMethodListener listener) {
		Set<Map.Entry<String, XRPCMethodListener>> entries = listeners.entrySet();

		for(Iterator<Map.Entry<String, XRPCMethodListener>> iter = entries.iterator(); iter.hasNext();) {
			Map.Entry<String, XRPCMethodListener> entry = iter.next();
			if( entry.getValue().equals(listener) ) {
				iter.remove();
			}
		}
	}

	public XRPCMethodListener get(String clientType, String method) {
		return listeners.get( clientType+":"+method);
	}

	/**
	 * Runs the listener on the caller's thread with a fresh out object, then passes its result
	 * straight to the callback.
	 */
	public void onInvoke(String clientId, String clientType, String methodName, XRPCProperties params, final InvokeListener callback)
	{
		XRPCMethodListener listener = get(clientType, methodName);
		if(listener==null)
			listener = DefaultXRPCMethodListener.Instance;

		XRPCProperties out = new XRPCProperties();
		long ret = listener.onInvoke(clientId, params, out);
		callback.onReturn(out, ret);
	}

}
