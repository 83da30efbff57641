/*
 * Checks what HUD-TAPI's start levels leave behind: the setup-wizard page flags, the registry
 * values, and an XRPC server that accepts connections. A rerun of level2_beforeSetup copies the
 * registry version into the wizard's lastVersion. The second test stops the server through
 * preStop, then starts it again.
 */
package com.ixtanex.hud.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixtanex.hud.extapp.win32.hudtapi.internal.PluginPostActivator;
import com.ixtanex.hud.extapp.win32.hudtapi.xrpc.XRPCServer;
import com.ixtanex.hud.platform.RunLevel;

import java.net.Socket;

import org.junit.BeforeClass;
import org.junit.Test;

/** T1: HUD-TAPI's run levels on the registry tree, and the stop of its server. */
public class HudTapiRunLevelsTest {
	static final String HUDTAPI_KEY = "HKEY_LOCAL_MACHINE/Software/Ixtanex/HUD-TAPI/";

	@BeforeClass
	public static void boot() throws Exception {
		TestHost.start();
	}

	@Test
	public void levelsRegisterPageAndStartServers() throws Exception {
		assertEquals(Boolean.FALSE, TestHost.get("[/config/setup-wizard/@setup-wizard-page-hudtapi-installed]"));
		assertEquals("1.0.16", TestHost.get("[/eswt/setup-wizard/pages/#setup-wizard-page-hudtapi/@version]"));
		assertEquals("old", TestHost.readRegistry(HUDTAPI_KEY + "HUD-TAPI"));

		int port = Integer.parseInt(TestHost.readRegistry(HUDTAPI_KEY + "XRPCPort"));
		// The XRPC port lies between 10200 and 10300 inclusive, and a plain connect proves it is
		// listening.
		assertTrue(port >= 10200 && port <= 10300);
		new Socket("localhost", port).close();
		assertTrue(TestHost.readRegistry(HUDTAPI_KEY + "UDPPort").startsWith("110"));

		// After 1.0.15 is written and level2_beforeSetup is run again, lastVersion holds 1.0.15.
		TestHost.writeRegistry(HUDTAPI_KEY + "HUD-TAPI", "1.0.15");
		PluginPostActivator.Instance.postStart(RunLevel.level2_beforeSetup);
		assertEquals("1.0.15", TestHost.get("[/config/setup-wizard/@setup-wizard-page-hudtapi-lastVersion]"));
	}

	@Test
	public void preStopStopsTheServer() throws Exception {
		PluginPostActivator.Instance.preStop();
		// It waits up to 100 × 20 ms, two seconds, for the server thread to stop.
		for (int i = 0; i < 100 && XRPCServer.Instance.isRunning(); i++) {
			Thread.sleep(20);
		}
		assertFalse(XRPCServer.Instance.isRunning());
		// The host boots once per JVM, so the server is restarted for any later test in the same
		// run.
		XRPCServer.Instance.start();
	}
}
