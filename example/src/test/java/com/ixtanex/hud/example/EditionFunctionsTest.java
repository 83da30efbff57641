/*
 * Runs the edition's script functions through TestHost.run and checks the model, the preferences
 * file and the communication config they change. All tests share one booted host, so
 * openSettings() resets the settings window's closed flag, the stored IRC user and password, and
 * the dialog-changed flag before each test. The close tests rely on ExampleHost's SETTINGS_WIDGET,
 * whose close() sets the closed flag, and on SETTINGS_EDITED, which marks the dialog data changed
 * when /tmp/settings-dialog is edited.
 */
package com.ixtanex.hud.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixtanex.eswt.ESWTPlugin;
import com.ixtanex.eswt.model.IModelFilter;
import com.ixtanex.eswt.model.ModelListener;
import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.hud.platform.HUDPlatform;
import com.ixtanex.pbxtray.communication.CommunicationPlugin;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** E4 to E7: the edition's script functions, run as console lines. */
public class EditionFunctionsTest {
	static final String CLOSED = "[/eswt/windows/#settings/@closed]";

	@BeforeClass
	public static void boot() throws Exception {
		TestHost.start();
	}

	@Before
	public void openSettings() {
		TestHost.set(CLOSED, null);
		TestHost.set("[/config/@ircUserPreference]", "");
		TestHost.set("[/config/@ircPasswordPreference]", "");
		HUDPlatform.setDialogDataChanged(false);
	}

	@Test
	public void extensionsFilterRejectsTheListedValues() {
		// The filter rejects exactly the listed values, whether numbers or strings. null is
		// rejected only when it is listed, and a filter with no values accepts null.
		IModelFilter filter = (IModelFilter) TestHost.run("filter:extensions(7001, 'x')");
		assertFalse(filter.select(7001));
		assertFalse(filter.select("x"));
		assertTrue(filter.select(7002));
		assertTrue(filter.select(null));
		assertFalse(((IModelFilter) TestHost.run("filter:extensions(null)")).select(null));
		assertTrue(((IModelFilter) TestHost.run("filter:extensions()")).select(null));
	}

	@Test
	public void saveSettingsCopiesSavesAndApplies() throws Exception {
		// The listener collects each new settings mode. It reports itself disposed once it holds
		// two values, so it covers the "checking" then "default" pair.
		final List<Object> modes = new ArrayList<Object>();
		IScriptContext.Instance.getProperty("[/config/settings-dialog/@mode]", new ModelListener() {
			public void onModelEvent() {
				modes.add(IScriptContext.Instance.getProperty("[/config/settings-dialog/@mode]"));
			}

			public boolean isDisposed() {
				return modes.size() >= 2;
			}
		});
		TestHost.set("[/tmp/settings-dialog/@ircUserPreference]", "alice");
		TestHost.set("[/tmp/settings-dialog/@startup-enabled]", true);
		TestHost.set("[/tmp/settings-dialog/settings/@theme]", "dark");
		TestHost.set("[/config/shortcuts/#dial/@ctrl]", true);
		TestHost.set("[/config/shortcuts/#dial/@keyStr]", "F5");

		// The save copies /tmp/settings-dialog into /config, nested records such as
		// settings/@theme included. It then writes the preferences file and applies the values to
		// the login config and the hotkeys.
		assertEquals(Boolean.TRUE, TestHost.run("settings:save()"));

		assertEquals("alice", TestHost.get("[/config/@ircUserPreference]"));
		assertEquals("dark", TestHost.get("[/config/settings/@theme]"));
		// A changed user name makes the save pass through the "checking" mode before "default".
		assertEquals("[checking, default]", modes.toString());
		assertEquals(Boolean.TRUE, TestHost.get("[/eswt/@startup-enabled]"));
		assertEquals(Boolean.TRUE, TestHost.get("[/config/@notFirstRun]"));
		assertEquals("alice", CommunicationPlugin.getDefault().getManager().getConfig().user);
		assertTrue(new String(Files.readAllBytes(ESWTPlugin.getPreferencesFile().toPath())).contains("ircUserPreference=s\\:alice"));
		// The F5 set on the dial shortcut becomes key code 116, which is 0x74: F1's 0x70 plus
		// four, the same code scheme HotkeysTest checks.
		assertEquals(116, TestHost.get("[/eswt/hotkeys/#dial/@key]"));
		// The save clears the dialog-changed flag that SETTINGS_EDITED set when
		// /tmp/settings-dialog was edited.
		assertFalse(HUDPlatform.isDialogDataChanged());
	}

	@Test
	public void saveSettingsWithSameCredentialsDoesNotCheck() {
		TestHost.set("[/tmp/settings-dialog/@ircUserPreference]", "");
		TestHost.set("[/tmp/settings-dialog/@ircPasswordPreference]", "");
		// The mode is cleared first so the listener's first event comes from this save. Unchanged
		// empty credentials skip "checking", and only "default" is seen.
		TestHost.set("[/config/settings-dialog/@mode]", null);
		final List<Object> modes = new ArrayList<Object>();
		IScriptContext.Instance.getProperty("[/config/settings-dialog/@mode]", new ModelListener() {
			public void onModelEvent() {
				modes.add(IScriptContext.Instance.getProperty("[/config/settings-dialog/@mode]"));
			}

			public boolean isDisposed() {
				return !modes.isEmpty();
			}
		});
		TestHost.run("settings:save()");
		assertEquals("[default]", modes.toString());
	}

	@Test
	public void saveCredentialsCopiesAndMovesTheWizard() {
		// save-credentials copies /tmp/dialog into /config, sets forceConnectToBase and moves the
		// wizard from the license page to the credentials page. From the Outlook add-on page it
		// finishes the wizard instead.
		TestHost.set("[/tmp/dialog/@ircUserPreference]", "bob");
		TestHost.set("[/eswt/setup-wizard/@current-page]", "setup-wizard-page-license");
		TestHost.run("setup-wizard:save-credentials()");
		assertEquals("bob", TestHost.get("[/config/@ircUserPreference]"));
		assertEquals(Boolean.TRUE, TestHost.get("[/tmp/@forceConnectToBase]"));
		assertEquals("setup-wizard-page-user-credentials", TestHost.get("[/eswt/setup-wizard/@current-page]"));

		TestHost.set("[/eswt/setup-wizard/@current-page]", "setup-wizard-page-outlook2003-addon");
		TestHost.run("setup-wizard:save-credentials()");
		assertEquals(Boolean.TRUE, TestHost.get("[/eswt/setup-wizard/@finished]"));
	}

	@Test
	public void closeSettingsAsksOnlyWhenDataChanged() {
		// With nothing edited, close asks nothing and closes at once.
		assertEquals(Boolean.TRUE, TestHost.run("settings:close()"));
		assertEquals(Boolean.TRUE, TestHost.get(CLOSED));

		TestHost.set(CLOSED, null);
		// The edit marks the dialog data changed, so close now asks a question, and the second
		// argument to run is the answer. "c" keeps the window open, "n" closes without storing the
		// edit, and "y" stores it and closes.
		TestHost.set("[/tmp/settings-dialog/@ircUserPreference]", "carol");
		assertEquals(Boolean.FALSE, TestHost.run("settings:close()", "c"));
		assertNull(TestHost.get(CLOSED));

		assertEquals(Boolean.TRUE, TestHost.run("settings:close()", "n"));
		assertEquals(Boolean.TRUE, TestHost.get(CLOSED));
		// After "n" the stored user is still empty, yet the edit in /tmp survives for the "y" run,
		// which stores carol.
		assertEquals("", TestHost.get("[/config/@ircUserPreference]"));

		TestHost.set(CLOSED, null);
		assertEquals(Boolean.TRUE, TestHost.run("settings:close()", "y"));
		assertEquals(Boolean.TRUE, TestHost.get(CLOSED));
		assertEquals("carol", TestHost.get("[/config/@ircUserPreference]"));
	}
}
