/*
 * Tracks one outgoing method call. It gives the call a process-wide numeric id, turns the method
 * name and parameters into a TCPPacket, and hands the result to the caller's InvokeListener.
 * Static helpers read the id, method and invoke type back out of a received packet.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.xrpc;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class InvokeHandle {

	private static long nextInvokeId = 0;
	/**
	 * Guards nextInvokeId so handles built on different threads never share an id; ids start at 0
	 * and rise by one.
	 */
	private static Object nextIdLock = new Object();
	
	
	public final long invokeId;
	public XRPCProperties in;
	public InvokeListener listener;
	public String method;
	boolean isInvoke;
	
	public InvokeHandle(String method, XRPCProperties params, InvokeListener listener) {
		this.method=method;
		in = params;
		this.listener = listener;
		synchronized(nextIdLock)
		{
			invokeId = nextInvokeId++;
		}
	}

	TCPPacket toPacket(TCPSession tcpSession) {
		TCPPacket p = new TCPPacket(tcpSession);
		p.setSystemLong("invokeId", invokeId);
		p.setSystemString("method", method);
		setParams(p);
		return p;
	}
	

	private void setParams(TCPPacket p) {
        	Set<Map.Entry<String, String>> entries = in.entrySet();  
        	Iterator<Map.Entry<String, String>> iter = entries.iterator(); 
    		while(iter.hasNext())
    		{        
    			Map.Entry<String,String> e = iter.next();
    			// Each key loses its first two characters before going into the packet's
    			// parameters, so a key shorter than two characters throws.
    			p.setParamString(e.getKey().substring(2), e.getValue());
    		}
	}


	public static boolean isInvoke(TCPPacket packet) {
		// A missing invokeType entry compares as unequal, so such a packet is not treated as an
		// invoke.
		if ("true".equals(packet.getSystemString("invokeType")))
			return true;
		else 
			return false;
	}

	public static void setInvokeType(TCPPacket packet, boolean isInvoke) {
		packet.setInvokeType(isInvoke);
	}
	

	public static Long getInvokeId(TCPPacket packet) {
		String s = packet.getSystemString("invokeId");
		return Long.valueOf(s);
	}
	
	
	public void processReturn(XRPCProperties output, long retVal) {
		listener.onReturn(output, retVal);
	}

	public static String getMethod(TCPPacket packet) {
		return packet.getSystemString("method");
	}
	
	public boolean isInvoke() {
		return isInvoke;
	}

	public void setInvoke(boolean isInvoke) {
		this.isInvoke = isInvoke;
	}
		
}
