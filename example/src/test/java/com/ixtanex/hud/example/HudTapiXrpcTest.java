/*
 * A TapiProviderClient connects once per class to the XRPC port and initialises the provider.
 * Before each test the model is reset: extension 7001, integration on, permission unset, online,
 * no current call. The queued events are then cleared and the line opened. Tests invoke TSPI
 * methods and read reply maps: keys with "S:" carry status values such as RETURN_VALUE and the
 * method name, and keys with "P:" carry parameters. Changes to the current call in the model reach
 * the client as Line_Event messages on client.events.
 */
package com.ixtanex.hud.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixtanex.hud.ConnectionState;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.model.TAPIDevice;
import com.ixtanex.tsp.TapiProviderClient;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** T3 and T4: a TAPI provider client on the XRPC server, and the model driving its call. */
public class HudTapiXrpcTest {
	static final String CALL = "[/extensions/#7001/current-call";
	/**
	 * This one client and its event queue are shared by every test in the class.
	 */
	static TapiProviderClient client;

	@BeforeClass
	public static void connect() throws Exception {
		TestHost.start();
		client = new TapiProviderClient(TapiProviderClient.registryPort());
		assertEquals("0", call("TSPI_providerInit", null).get("S:RETURN_VALUE"));
	}

	@AfterClass
	public static void disconnect() throws Exception {
		client.close();
	}

	@Before
	public void online() throws Exception {
		TestHost.set("[/status/@my-ext]", 7001);
		TestHost.set("[/config/@outlook-2003-address-book-enabled]", true);
		TestHost.set("[/config/lperm/@create_call]", null);
		TestHost.set("[/status/@ircState]", ConnectionState.Online);
		TestHost.set(CALL + "]", null);
		// Events left over from an earlier test are dropped, so nextEvent sees only this test's
		// events.
		client.events.clear();
		assertEquals("0", call("TSPI_lineOpen", null).get("S:RETURN_VALUE"));
	}

	static Map<String, String> call(String method, String argument) throws Exception {
		// paramsOf builds the parameters for the named method from an optional argument, such as
		// the number to dial.
		return client.invoke(method, client.paramsOf(method, argument));
	}

	/**
	 * The return value is parsed as a long because refusals come back as negative numbers.
	 */
	static long ret(Map<String, String> reply) {
		return Long.parseLong(reply.get("S:RETURN_VALUE"));
	}

	@Test
	public void tspiCallsReachTheProvider() throws Exception {
		assertEquals(0, ret(call("TSPI_lineMakeCall", "7010")));
		assertEquals("make-call", TestHost.get("[/pbx/commands/#[/pbx/@last-command]/@command]"));
		assertEquals("7010", TestHost.get("[/pbx/commands/#[/pbx/@last-command]/@to]"));
		assertEquals(7001, TestHost.get("[/pbx/commands/#[/pbx/@last-command]/@from]"));

		Map<String, String> status = call("TSPI_lineGetCallStatus", null);
		assertEquals("512", status.get("P:pls.dwCallState"));
		assertEquals("128", status.get("P:pls.dwCallFeatures"));
		assertEquals("1", call("TSPI_lineGetCallInfo", null).get("P:lpCallInfo.dwBearerMode"));
		assertEquals("5", call("TSPI_lineGetLineDevStatus", null).get("P:plds.dwDevStatusFlags"));
		assertEquals("2", call("TSPI_lineGetAddressStatus", null).get("P:lpAddressStatus.dwAddressFeatures"));
		assertEquals("49441", call("TSPI_lineGetAddressCaps", null).get("P:lpAddressCaps.dwCallStates"));
		assertEquals(0, ret(call("TSPI_phoneGetDevCaps", null)));

		assertEquals(0, ret(call("TSPI_lineDrop", null)));
		assertEquals("hangup", TestHost.get("[/pbx/commands/#[/pbx/@last-command]/@command]"));
		assertEquals(0, ret(call("TSPI_lineClose", null)));

		// A method the provider does not support still gets a reply with an error code. A method
		// name it does not know at all gets a reply carrying P:VALUE "123", and the session stays
		// open.
		assertEquals(0x80000049, ret(call("TSPI_lineAccept", null)));
		Map<String, String> unknown = client.invoke("NoSuchMethod", client.paramsOf("NoSuchMethod", null));
		assertEquals("123", unknown.get("P:VALUE"));
	}

	@Test
	public void makeCallIsRefusedOfflineWithoutIntegrationOrPermission() throws Exception {
		TestHost.set("[/config/lperm/@create_call]", false);
		// With the permission false, the make-call is refused.
		assertEquals(-2147483565L, ret(call("TSPI_lineMakeCall", "7011")));
		// the refused call does not stay on the line
		assertEquals(-2147483624L, ret(call("TSPI_lineGetCallStatus", null)));
		// The permission is still false here, so the long number gets the same refusal.
		assertEquals(-2147483565L, ret(call("TSPI_lineMakeCall", "12345678901")));
		TestHost.set("[/config/@outlook-2003-address-book-enabled]", false);
		// With integration off and the permission also false, a different code comes back, so the
		// integration check decides before the permission check.
		assertEquals(-2147483576L, ret(call("TSPI_lineMakeCall", "7011")));
		TestHost.set("[/status/@ircState]", ConnectionState.Offline);
		assertFalse(TAPIDevice.Instance.isDeviceConnected());
		// Offline with integration still off, the first code comes back again, so the connection
		// check comes before the integration check.
		assertEquals(-2147483565L, ret(call("TSPI_lineMakeCall", "7011")));
		// None of the refused dials reached the PBX.
		assertTrue(!"7011".equals(TestHost.get("[/pbx/commands/#[/pbx/@last-command]/@to]")));
	}

	@Test
	public void outHandlesComeBackInTheReply() throws Exception {
		// Out-handle parameters come back as P: keys in the reply, so the caller can read the
		// handles.
		assertTrue(call("TSPI_lineForward", null).containsKey("P:lphdConsultCall"));
		assertTrue(call("TSPI_lineGetAddressID", null).containsKey("P:lpdwAddressID"));
		assertTrue(call("TSPI_linePickup", null).containsKey("P:lphdCall"));
		assertTrue(call("TSPI_lineCompleteTransfer", null).containsKey("P:lphdConfCall"));
		Map<String, String> conference = call("TSPI_lineSetupConference", null);
		assertTrue(conference.containsKey("P:lphdConfCall") && conference.containsKey("P:lphdConsultCall"));
	}

	@Test
	public void modelCallStatesBecomeLineEvents() throws Exception {
		assertEquals(7001, TAPIDevice.Instance.getMyExt());
		assertEquals(0, ret(call("TSPI_lineMakeCall", "7012")));
		// One script line sets the call's id, direction and channel before its state, so the first
		// event already carries a complete call.
		TestHost.run(CALL + "/@id] = 'c1'; " + CALL + "/@type] = Outbound; " + CALL + "/@localAstChannel] = 'SIP/7001-1'; "
				+ CALL + "/@state] = ringing");
		// Each state written to the model yields one Line_Event in order. Ringing gives dwParam1
		// 32, talking gives 256 with htCall 200, and finished gives dwMsg 2 with dwParam1 1.
		assertEquals("32", nextEvent().get("P:dwParam1"));
		TestHost.run(CALL + "/@state] = talking");
		Map<String, String> connected = nextEvent();
		assertEquals("256", connected.get("P:dwParam1"));
		assertEquals("200", connected.get("P:htCall"));
		// After the talking event, the call status reports the same state as that event.
		assertEquals("256", call("TSPI_lineGetCallStatus", null).get("P:pls.dwCallState"));
		TestHost.run(CALL + "/@state] = finished");
		Map<String, String> idle = nextEvent();
		assertEquals("2", idle.get("P:dwMsg"));
		assertEquals("1", idle.get("P:dwParam1"));
	}

	static Map<String, String> nextEvent() throws InterruptedException {
		// It waits up to five seconds for the next pushed message.
		Map<String, String> event = client.events.poll(5, TimeUnit.SECONDS);
		assertEquals("Line_Event", event.get("S:method"));
		return event;
	}
}
