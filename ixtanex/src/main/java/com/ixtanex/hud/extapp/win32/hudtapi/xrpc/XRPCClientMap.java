/*
 * Registry of live XRPCClient threads keyed by their type:id unique id. Every method that touches
 * the map is synchronized on this instance.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.xrpc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class XRPCClientMap
{
	private final Map<String, XRPCClient> clients = new HashMap<String, XRPCClient>();
	final XRPCClientListenerSet clientListenerSet = new XRPCClientListenerSet();

	public XRPCClientMap() {
	}

	public synchronized XRPCClient get(String uniqueId)
	{
		return clients.get(uniqueId);
	}

	public synchronized void closeAll()
	{
		assert ThreadAssert.isTcpListenerThread();

		// A copy is needed because each close calls remove on this map; the monitor is reentrant,
		// so that call does not block.
		ArrayList<XRPCClient> copy = new ArrayList<XRPCClient>(clients.values());
		for (XRPCClient client : copy)
			client.close();	
	}

	/**
	 * Returns the existing client for the same type and id, in which case the config in this
	 * packet is not applied. Otherwise it parses the config, registers the client and starts its
	 * thread.
	 */
	public synchronized XRPCClient create(TCPPacket packet)
	{
		String uid = XRPCServer.makeUniqueClientId(packet.getClientType(), packet.getClientId());

		XRPCClient client = clients.get(uid);
		if (client==null)
		{
			client = new XRPCClient(packet.getClientType(), packet.getClientId());
			client.setHUDTAPIConfig(packet);
			clients.put(client.uniqueId, client);
			client.start();
		}
		return client;
	}
	public synchronized void remove(XRPCClient client)
	{
		clients.remove(client.uniqueId);
	}



	public void onClientStart(XRPCClient client) {

	}

	public void onClientStop(XRPCClient client) {

	}
}
