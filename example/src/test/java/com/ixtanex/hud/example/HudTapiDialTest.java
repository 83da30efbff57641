/*
 * Sends dial datagrams over loopback UDP to the port the listener records in the registry tree,
 * then checks which of them become PBX commands. The extension is fixed to 7001 once for the
 * class, and each send waits and then makes a display-thread round trip before the command list is
 * read.
 */
package com.ixtanex.hud.example;

import static org.junit.Assert.assertEquals;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.model.TAPIDevice;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.BeforeClass;
import org.junit.Test;

/** T5: Outlook's dial datagrams to the UDP listener. */
public class HudTapiDialTest {
	static final String LAST_TO = "[/pbx/commands/#[/pbx/@last-command]/@to]";

	@BeforeClass
	public static void boot() throws Exception {
		TestHost.start();
		TestHost.set("[/status/@my-ext]", 7001);
	}

	/** Sends a datagram, and gives the listener time to hand it to the display thread. */
	static void send(String text) throws Exception {
		// The port is read from its registry value file on every send, so no port is cached here.
		int port = Integer.parseInt(TestHost.readRegistry("HKEY_LOCAL_MACHINE/Software/Ixtanex/HUD-TAPI/UDPPort"));
		DatagramSocket udp = new DatagramSocket();
		byte[] data = text.getBytes();
		udp.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), port));
		udp.close();
		Thread.sleep(300);
		// TestHost.get goes through HUDPlatform.syncExec, so it returns only after the display
		// thread has evaluated the path.
		TestHost.get("[/pbx]");
	}

	@Test
	public void dialMakesACallOnlyWhenIntegrationIsOn() throws Exception {
		TestHost.set("[/config/@outlook-2003-address-book-enabled]", true);
		TestHost.set("[/config/lperm/@create_call]", null);
		send("OUTLOOK:7030");
		assertEquals("7030", TestHost.await(LAST_TO, "7030"));
		// The caller is the device's own extension, 7001 as set in boot.
		assertEquals(TAPIDevice.Instance.getMyExt(), TestHost.get("[/pbx/commands/#[/pbx/@last-command]/@from]"));

		Object before = TestHost.get("[/pbx/@last-command]");
		send("7031");
		TestHost.set("[/config/@outlook-2003-address-book-enabled]", false);
		send("OUTLOOK:7032");
		TestHost.set("[/config/@outlook-2003-address-book-enabled]", true);
		TestHost.set("[/config/lperm/@create_call]", false);
		send("OUTLOOK:7033");
		send("OUTLOOK:12345678901");
		TestHost.set("[/config/lperm/@create_call]", null);
		send("OUTLOOK:7034");
		assertEquals("7034", TestHost.await(LAST_TO, "7034"));
		// The command counter rises by exactly one, from the 7034 dial alone, so none of the four
		// sends before it made a call: the unprefixed number, the one sent with integration off,
		// the one sent with the permission false, and the eleven-digit number.
		assertEquals((Integer) before + 1, TestHost.get("[/pbx/@last-command]"));
	}
}
