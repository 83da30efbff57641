/*
 * Writes and reads a packet of string key-value pairs as tagged binary: a begin tag, an entry
 * count, then for each entry a parameter tag, key and value, and finally an end tag. A shutdown
 * tag in place of the begin tag makes deserialize return false. Any other unexpected tag or bad
 * string length raises IOException.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.xrpc;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class TCPPacket extends XRPCProperties {

	private final static int SHUTDOWN_TAG = -1;
	private static final int PACKET_BEGIN_TAG = 0x11111111;
	private static final int PACKET_END_TAG = 0x22222222;
	private static final int PARAM_TAG = 0x33333333;
	
	
	/**
	 * Creates or reads packet
	 * @param session
	 */
	public TCPPacket(TCPSession session) 
	{
		// don't care so far
	}

	public void serialize(DataOutputStream os) throws IOException {
		
		os.writeInt(PACKET_BEGIN_TAG);
		os.writeInt(size());
    	Set<Map.Entry<String, String>> entries = entrySet();
    	Iterator<Map.Entry<String, String>> iter = entries.iterator(); 
		while(iter.hasNext())
		{
			Map.Entry<String,String> e = iter.next();
			os.writeInt(PARAM_TAG);
			writeString(os, e.getKey());
			
			String value = e.getValue();
			// A null value goes out as an empty string, so it comes back as "" rather than null.
			writeString(os, (value==null)? "": value);
		
		}
		os.writeInt(PACKET_END_TAG);
	}

	private void writeString(DataOutputStream os, String s) throws IOException {
		
		// writeChars emits two bytes per char, so "ab" is written as length 2 followed by four
		// bytes.
		os.writeInt(s.length());
		os.writeChars(s);
	}

	public boolean deserialize(DataInputStream is) throws IOException
    {
		XRPCServer.debug("TCPPacket.deserialize");
		// Clearing first means a failed read leaves only the entries read before the error.
		super.clear();
    	
    	int tag = is.readInt();
    	if ( tag == SHUTDOWN_TAG )
    		return false;
    	
    	expect(PACKET_BEGIN_TAG, tag);
    	
    	int count = is.readInt();
		for ( int i=0; i < count; i++ ) {
				
			tag = is.readInt();
			expect(PARAM_TAG, tag);
			
			String key = readString(is);
			String value = readString(is);
			
			put(key, value);
		}
		
    	tag = is.readInt();
    	expect(PACKET_END_TAG, tag);

    	return true;
    }

	private String readString(DataInputStream is) throws IOException {

		int len = is.readInt();
		// Each char takes two bytes, so with 10 bytes left the largest accepted length is 5; this
		// rejects lengths the remaining input cannot hold.
		if (len < 0 || len > is.available() / 2)
			throw new IOException("illegal string length " + len);
		StringBuilder sb = new StringBuilder(len);
		for ( int k=0; k < len; k++ )
			sb.append(is.readChar());
		return sb.toString();
	}


	private void expect(int expectation, int tag) throws IOException {
		if ( tag != expectation )
			throw new IOException("illegal packet format. Expected "+expectation+" received "+tag);
	}

	public void setInvokeType(boolean value) {
		setSystemString("invokeType", String.valueOf(value));
	}

	public void setPacketId(int i) {
		setSystemInt("packetId", i);
	}

	public boolean isSessionHeader() {
		return Boolean.parseBoolean(getSystemString("isHeader"));
	}


}
