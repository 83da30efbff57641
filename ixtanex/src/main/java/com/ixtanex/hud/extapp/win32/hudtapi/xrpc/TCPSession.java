/*
 * Ties one socket channel to a reader, a writer and a queue of outgoing packets. Each read turns a
 * complete body into a TCPPacket. A header packet creates the client and registers this session
 * with it, and later packets go to that client. Any read or write IOException closes the session
 * before being rethrown.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.xrpc;

import com.ixtanex.hud.platform.HUDPlatform;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.channels.SocketChannel;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

class TCPSession {

	private final SocketChannel channel;
	private final ReadProcessor reader;
	private final WriteProcessor writer;
	final BlockingQueue<TCPPacket> out = new LinkedBlockingQueue<TCPPacket>(); 
	private XRPCClient client;
	
	private boolean headerProcessed;
	
	public TCPSession(SocketChannel channel) {
		this.channel = channel;
		client = null;
		headerProcessed = false;
		reader = new ReadProcessor(this.channel);
		writer = new WriteProcessor(this.channel);
	}
	
	public void start() {
		// reserved
	}
	
	public void close() {
		
		XRPCServer.debug("TCPSession.close");
		
		try 
		{
			if (channel != null)
				channel.close();
		} 
		catch ( Throwable e ) 
		{ 
			HUDPlatform.logException(e); 
		} 
		finally 
		{
			reader.interrupt();
			writer.interrupt();
		}
	}

	
	public void read() throws IOException 
	{
		
		
		try {
			DataInputStream dis = reader.read();
			// Null means the packet is still incomplete; the next call continues where this one
			// stopped.
			if (dis==null)
				return;
			
			TCPPacket packet = new TCPPacket(this);
			packet.deserialize(dis);
			
			if (packet.isSessionHeader())
				processHeader(packet);
			else if (client !=null)
				client.onReceive(this, packet);
		} catch (IOException e) {
			close();
			throw e;
		}
				
	}
	private void processHeader(TCPPacket packet) {
		client = XRPCServer.Instance.clients.create(packet);
		client.addSession(this);
		client.setHUDTAPIConfig(packet);
		headerProcessed = true;
	}
	
	public void write() throws IOException {
		try {
			writer.write(out);
		} catch (IOException e) {
			close();
			throw e;
		}
	}
	
}
