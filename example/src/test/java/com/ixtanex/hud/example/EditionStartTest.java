/*
 * Checks the edition plug-in's start: it names the edition "lite" and fills IRC defaults in
 * /config. Restarting the bundle shows that a value already set survives, while a cleared one gets
 * its default back.
 */
package com.ixtanex.hud.example;

import static org.junit.Assert.assertEquals;

import com.ixtanex.hud.edition.EditionPlugin;
import com.ixtanex.hud.platform.HUDPlatform;

import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;

/** E1: the edition plug-in's start, as Eclipse starts its bundle. */
public class EditionStartTest {
	@BeforeClass
	public static void boot() throws Exception {
		TestHost.start();
	}

	@Test
	public void startNamesEditionAndFillsOnlyUnsetSettings() throws Exception {
		assertEquals("lite", HUDPlatform.getEditionName());
		assertEquals(6600, TestHost.get("[/config/@ircPortPreference]"));
		assertEquals(9000, TestHost.get("[/config/@ircParkExtension]"));

		TestHost.set("[/config/@ircServerPreference]", "pbx.local");
		TestHost.set("[/config/@ircLoginPause]", null);
		// Stopping and starting the bundle runs its start again on the same model.
		Bundle bundle = EditionPlugin.getDefault().getBundle();
		bundle.stop();
		bundle.start();

		assertEquals("pbx.local", TestHost.get("[/config/@ircServerPreference]"));
		assertEquals(5, TestHost.get("[/config/@ircLoginPause]"));
		assertEquals(Boolean.TRUE, TestHost.get("[/config/@ircConnectOnStartup]"));
	}
}
