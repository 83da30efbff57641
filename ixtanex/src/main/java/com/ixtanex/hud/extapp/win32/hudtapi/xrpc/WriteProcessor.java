/*
 * Sends packets taken from a queue over a SocketChannel, one at a time, each framed as a four-byte
 * length followed by the serialized body. Callers invoke write repeatedly, and a new packet is
 * taken only once the current buffer is null or fully sent, so a write that sends only part of a
 * buffer is continued on the next call. Any serialization or channel failure drops the pending
 * buffer before the exception is rethrown.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.xrpc;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.concurrent.BlockingQueue;

class WriteProcessor
{
	private final SocketChannel channel;

	private ByteBuffer buffer = null;
	/**
	 * Starts at 0 and is stamped onto each packet as it is dequeued.
	 */
	private int nextPacketId;

	public WriteProcessor(SocketChannel channel)
	{
		this.channel = channel;
	}

	public void reset()
	{
		clearBuffer();
	}

	public void write(BlockingQueue<TCPPacket> out) throws IOException
	{
		if(buffer==null || !buffer.hasRemaining())
			pollPacket(out);

		if(buffer!=null && buffer.hasRemaining())
			failfastWrite();

		// Dropping a fully sent buffer makes the next write call poll the queue again.
		if(buffer==null || !buffer.hasRemaining())
			clearBuffer();
	}

	private void pollPacket(BlockingQueue<TCPPacket> out) throws IOException {
		TCPPacket packet = out.poll();
		if(packet==null)
			return;

		packet.setPacketId(nextPacketId++);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			packet.serialize(dos);
			dos.flush();
		}
		catch(IOException e) {
			reset();
			throw e;
		}

		// Example: a 10-byte body gives putInt(10) then the 10 bytes; flip sets the limit to 14,
		// so only the bytes actually put are sent.
		int size = baos.size()+Constants.HEADER_BUFSIZE;
		buffer = ByteBuffer.allocate(size);
		buffer.putInt(baos.size());
		buffer.put( baos.toByteArray() );
		buffer.flip();
	}

	private void clearBuffer() {
		if(buffer!=null)
			buffer.clear();
		buffer = null;
	}

	private void failfastWrite() throws IOException {
		try {
			channel.write(buffer);
		}
		catch(IOException e) {
			reset();
			throw e;
		}
	}

	public void interrupt() {
		reset();
	}
}
