/*
 * Keeps at most one XRPCClientListener per client type. add replaces an earlier listener for the
 * same type and ignores null.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.xrpc;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class XRPCClientListenerSet
{
	private final Map<String, XRPCClientListener> listeners = new HashMap<String, XRPCClientListener>();

	public XRPCClientListenerSet() {

	}

	public void add(String clientType, XRPCClientListener listener) {
		if(listener!=null)
			listeners.put(clientType, listener);
	}

	/**
	 * Drops every type mapped to a listener equal to this one; removing through the iterator keeps
	 * the iteration valid.
	 */
	public void remove(XRPCClientListener listener) {
		Set<Map.Entry<String, XRPCClientListener>> entries = listeners.entrySet();

		for(Iterator<Map.Entry<String, XRPCClientListener>> iter = entries.iterator(); iter.hasNext();) {
			Map.Entry<String, XRPCClientListener> entry = iter.next();
			if( entry.getValue().equals(listener) ) {
				iter.remove();
			}
		}
	}

}
