/*
 * Checks two rules: a malformed frame on the XRPC socket ends the session, and a TValue struct
 * reads and writes its fields only while its presence flag is true.
 */
package com.ixtanex.hud.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.ttype.tspi.TValueLPLINECALLINFO;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCProperties;
import com.ixtanex.tsp.TapiProviderClient;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.net.Socket;

import org.junit.BeforeClass;
import org.junit.Test;

/** The XRPC framing and the TValue struct rules that the TSPI calls rest on. */
public class HudTapiWireTest {
	@BeforeClass
	public static void boot() throws Exception {
		TestHost.start();
	}

	@Test(expected = EOFException.class)
	public void malformedPacketClosesTheSession() throws Exception {
		Socket socket = new Socket("localhost", TapiProviderClient.registryPort());
		// With a five-second timeout, a server that neither answers nor closes fails with a socket
		// timeout rather than hanging the run.
		socket.setSoTimeout(5000);
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		// This frame gives a length of 8 and then two ints the server does not accept. It closes
		// the connection, so readInt meets end of stream and throws the EOFException the test
		// expects.
		out.writeInt(8);
		out.writeInt(0x12345678);
		out.writeInt(0);
		out.flush();
		try {
			new DataInputStream(socket.getInputStream()).readInt();
		} finally {
			socket.close();
		}
	}

	@Test
	public void structIsReadAndWrittenOnlyWhenPresent() {
		XRPCProperties in = new XRPCProperties();
		in.setParamInt("ci.dwBearerMode", 4);
		TValueLPLINECALLINFO info = new TValueLPLINECALLINFO("ci");
		// With no "ci" flag in the input, the struct stays NULL and dwBearerMode keeps 0, even
		// though "ci.dwBearerMode" is 4.
		info.deserialize(in);
		assertTrue(info.isNULL);
		assertEquals(0, info.dwBearerMode.value);
		XRPCProperties out = new XRPCProperties();
		info.serialize(out);
		// A NULL struct writes only its flag, "false", and none of its fields.
		assertEquals("false", out.getParamString("ci"));
		assertNull(out.getParamString("ci.dwBearerMode"));

		// Once the flag is true, the same input yields the field, and serializing writes it out as
		// "4".
		in.setParamBoolean("ci", true);
		info.deserialize(in);
		assertFalse(info.isNULL);
		assertEquals(4, info.dwBearerMode.value);
		info.serialize(out);
		assertEquals("4", out.getParamString("ci.dwBearerMode"));
	}
}
