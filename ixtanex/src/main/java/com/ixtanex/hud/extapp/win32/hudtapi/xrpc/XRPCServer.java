/*
 * Holds the process-wide singleton that owns the client registry and method listener table, and
 * starts the server thread on port 10200. External code uses it to send calls to a connected
 * client by type and id and to register listeners; these entry points assert that they run on an
 * external thread.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.xrpc;

import com.ixtanex.hud.platform.HUDPlatform;

import java.io.IOException;

public class XRPCServer
{
	public static final XRPCServer Instance = new XRPCServer();

	final XRPCClientMap clients = new XRPCClientMap();
	final XRPCMethodListenerSet	methodListenerSet = new XRPCMethodListenerSet();

	private XRPCServerThread thread = null;
	
	private XRPCServer()
	{
		// do nothing
	}
	
	/**
	 * Logs any Throwable from creating or starting the thread and leaves thread null, so isRunning
	 * returns false; the declared IOException is not thrown from here.
	 */
	public void start() throws IOException {
		try {
			thread = new XRPCServerThread(10200);
			thread.start();
		}
		catch(Throwable e) {
			thread = null;
			HUDPlatform.logException(e);
		}
	}
	
	public void stop() {
		thread.interrupt();
	}
	
	public boolean isRunning() {
		return thread!=null && thread.isAlive();
	}

	public void invoke(	String clientType,
											String clientId,
											String method,
											XRPCProperties params,
											InvokeListener listener	)
	{
		assert ThreadAssert.isExternalThread();

		// get() returns null for a client that is not connected, and then nothing is sent.
		XRPCClient client = clients.get(makeUniqueClientId(clientType, clientId));
		if (client != null)
			client.invoke(method, params, listener);
	}

	/**
	 * Example: type phone and id 7 give phone:7, the key used by XRPCClient and XRPCClientMap.
	 */
	public static String makeUniqueClientId(String clientType, String clientId) {
		return clientType+":"+clientId;
	}

	public void addListener(String clientType, String method, XRPCMethodListener listener)
	{
		assert ThreadAssert.isExternalThread();
		methodListenerSet.add(clientType, method, listener);
	}

	public void  removeListener(XRPCMethodListener listener)
	{
		assert ThreadAssert.isExternalThread();
		methodListenerSet.remove(listener);
	}

	/**
	 * Replaces any client listener already registered for this type.
	 */
	public void addListener(String clientType, XRPCClientListener listener)
	{
		assert ThreadAssert.isExternalThread();
		clients.clientListenerSet.add(clientType, listener);
	}

	public void removeListener(XRPCClientListener listener)
	{
		assert ThreadAssert.isExternalThread();
		clients.clientListenerSet.remove(listener);
	}

	public static void debug(String msg)
	{
		HUDPlatform.log.info(msg);
	}
	
	public XRPCClientMap getClients() {
		return clients;
	}
}
