/*
 * Assembles length-prefixed packets from a socket channel across as many read calls as needed:
 * first a four-byte size, then a body of that size. read returns null until a whole body has
 * arrived. It then hands back a stream over a copy of the body and starts over with the next
 * header.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.xrpc;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

class ReadProcessor {

	private static final int UNKNOWN = -1;
	private int packet_size = UNKNOWN;
	private final SocketChannel channel;
	private ByteBuffer buffer;
	private final ByteBuffer headerBuffer = ByteBuffer.allocate(Constants.HEADER_BUFSIZE);
	
	public ReadProcessor(SocketChannel channel) {
		
		this.buffer = null;
		this.channel = channel;
	}

	public void reset() {
		packet_size = UNKNOWN;
		headerBuffer.clear();
		if ( buffer != null )
			buffer.clear();
		buffer = null;
	}

	
	public DataInputStream read() throws IOException {

		if (!channel.isConnected())
			return null;
		
		if ( packet_size == UNKNOWN ) {
			failfastRead(headerBuffer);
			
			if (headerBuffer.hasRemaining())
				return null;
			
			headerBuffer.flip();
			// ByteBuffer reads big-endian by default, so header bytes 0, 0, 0, 10 give a size of
			// 10 and a 10-byte body buffer; a size of 0 yields an empty stream.
			int size = headerBuffer.getInt();
			if (size < 0) {
				reset();
				throw new IOException("illegal packet size " + size);
			}
			packet_size = size;
			buffer = ByteBuffer.allocate(packet_size);
		}
		
		failfastRead(buffer);
		if ( buffer.hasRemaining() )
			return null;  // read will be invoked when something new received
		
		/**
		 * create DataInputStream, reset byteBuffer and return
		 */
		byte [] received = buffer.array();
		byte [] copy = new byte[received.length];
		
		System.arraycopy(received, 0, copy, 0, received.length);
		buffer.clear();
		headerBuffer.clear();
		packet_size = UNKNOWN;
		
		return new DataInputStream(new ByteArrayInputStream(copy));
	}

	private void failfastRead(ByteBuffer byteBuffer) throws IOException {
		try {
			// End of stream comes back as -1 and is turned into an IOException. Every failure
			// clears the partial header and body state before rethrowing.
			int readed = channel.read(byteBuffer);
			if (readed == -1)
				throw new IOException("Channel has reached end-of-stream");
		} catch (IOException e) {
			reset();
			throw e;
		}
	}
	
	public void interrupt() {
		reset();
	}
}
