/*
 * Runs upgrade-wizard against an HttpServer on loopback with a free port. The server serves a
 * settings document and a zip. The up-url configured at boot holds THE_USERNAME and THE_PASSWORD;
 * the settings handler expects them replaced by the configured credentials, URL-encoded. Each test
 * sets the static zip bytes and the credentials, answers the wizard's questions through
 * TestHost.run's stdin lines, and waits for the status property. The zip and lengthSent are static
 * fields shared by the tests and the server's handler threads.
 */
package com.ixtanex.hud.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixtanex.migrator.IOUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** E8: upgrade-wizard(force) against a settings server and a download server on this machine. */
public class UpgradeWizardTest {
	static final String STATUS = "[/tmp/upgrade-wizard/@status]";
	/**
	 * The wizard unpacks into this folder under java.io.tmpdir, and the file checks look there.
	 */
	static final File UPGRADE = new File(System.getProperty("java.io.tmpdir"), "HUDupgrade");
	static HttpServer server;
	static byte[] zip;
	/**
	 * This flag decides whether the download reply declares its length or is sent in chunks.
	 */
	static boolean lengthSent = true;

	@BeforeClass
	public static void boot() throws Exception {
		TestHost.start();
		// Port 0 lets the system choose a free port, which is read back on the next line to build
		// the URLs.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		final String base = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/settings", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				// Only the exact query matches: the password's "&" must arrive as %26. Any other
				// query gets a document with only the win URL, so the test at the end expects no
				// URL to be picked.
				boolean known = exchange.getRequestURI().getRawQuery().equals("user=alice&password=s%26cret");
				reply(exchange, 200, ("<settings>" + (known ? "<upgrade_url_linux>" + base + "/hud.zip</upgrade_url_linux>" : "")
						+ "<upgrade_url_win>" + base + "/win.zip</upgrade_url_win></settings>").getBytes("UTF-8"));
			}
		});
		server.createContext("/hud.zip", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String auth = exchange.getRequestHeaders().getFirst("Authorization");
				// The zip is sent only for a Basic header built from the known user and password;
				// any other header gets 401 with an empty body.
				boolean ok = ("Basic " + Base64.getEncoder().encodeToString("alice:s&cret".getBytes("UTF-8"))).equals(auth);
				reply(exchange, ok ? 200 : 401, ok ? zip : new byte[0]);
			}
		});
		server.start();
		TestHost.set("[/config/@up-url]", base + "/settings?user=THE_USERNAME&password=THE_PASSWORD");
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	/**
	 * An empty body gets -1, which means no body at all. Otherwise lengthSent picks between the
	 * real length and 0.
	 */
	static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
		// a length of 0 sends the body in chunks, with no content length
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : lengthSent ? body.length : 0);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	static byte[] zipOf(String... entries) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream out = new ZipOutputStream(bytes);
		for (String entry : entries) {
			out.putNextEntry(new ZipEntry(entry));
			// Names ending in "/" become directory entries with no content; any other entry holds
			// "content of " and its name.
			if (!entry.endsWith("/")) {
				out.write(("content of " + entry).getBytes("UTF-8"));
			}
		}
		out.close();
		return bytes.toByteArray();
	}

	static void credentials(String user, String password) {
		// The wizard takes these two properties for both the settings query and the download's
		// Authorization header.
		TestHost.set("[/config/@ircUserPreference]", user);
		TestHost.set("[/config/@ircPasswordPreference]", password);
	}

	@Test
	public void upgradeDownloadsAndUnpacks() throws Exception {
		// The folder is emptied first, so the file checks below see only this run's output.
		IOUtils.deleteDir(UPGRADE);
		zip = zipOf("plugins/pro.jar", "HUD.ini", "docs/");
		credentials("alice", "s&cret");
		// a "no" leaves the next request free to ask again
		TestHost.run("upgrade-wizard()", "n");
		// With "y" the wizard returns TRUE and the download runs in the background, so the status
		// is polled for up to ten seconds.
		assertEquals(Boolean.TRUE, TestHost.run("upgrade-wizard()", "y"));
		assertEquals("Unpack complete", TestHost.await(STATUS, "Unpack complete"));
		assertEquals(Boolean.FALSE, TestHost.get("[/tmp/upgrade-wizard/@error]"));
		assertTrue(new File(UPGRADE, "plugins/pro.jar").isFile());
		assertTrue(new File(UPGRADE, "HUD.ini").isFile());
		assertEquals(Boolean.TRUE, TestHost.get("[/eswt/dialogs/#upgrade-wizard/@shown]"));

		// a second call while one is in progress does nothing: no question, no new download
		TestHost.run("upgrade-wizard()");
		assertEquals("Unpack complete", TestHost.get(STATUS));
	}

	@Test
	public void downloadWithoutALengthEndsWithTheStream() throws Exception {
		zip = zipOf("HUD.ini");
		credentials("alice", "s&cret");
		// The static flag is restored in finally, so a failure here cannot leave later tests
		// without lengths.
		lengthSent = false;
		try {
			TestHost.run("upgrade-wizard(true)", "y");
			assertEquals("Unpack complete", TestHost.await(STATUS, "Unpack complete"));
		} finally {
			lengthSent = true;
		}
	}

	@Test
	public void failedAuthenticationIsADownloadError() throws Exception {
		credentials("alice", "s&cret");
		// These test keys change only the download's login. The settings step still finds the URL,
		// which is why the status reads "download error" and not an empty status.
		System.setProperty("hud.testkey.ForceUpgradeLogin", "mallory");
		System.setProperty("hud.testkey.ForceUpgradePass", "guess");
		try {
			TestHost.run("upgrade-wizard(true)", "y");
			assertEquals("download error", TestHost.await(STATUS, "download error"));
			assertEquals(Boolean.TRUE, TestHost.get("[/tmp/upgrade-wizard/@error]"));
		} finally {
			System.clearProperty("hud.testkey.ForceUpgradeLogin");
			System.clearProperty("hud.testkey.ForceUpgradePass");
		}
	}

	@Test
	public void entryOutsideTheFolderIsRefused() throws Exception {
		// The entry's name climbs out of the target folder; the unpack is refused and nothing
		// appears beside UPGRADE.
		zip = zipOf("../outside.txt");
		credentials("alice", "s&cret");
		TestHost.run("upgrade-wizard(true)", "y");
		assertEquals("Unpack error", TestHost.await(STATUS, "Unpack error"));
		assertFalse(new File(UPGRADE.getParentFile(), "outside.txt").exists());
	}

	@Test
	public void noUrlForThisSystemDownloadsNothing() throws Exception {
		// Other credentials get a settings document with no URL for this system, so no URL is
		// stored and no status is ever set.
		credentials("bob", "other");
		TestHost.run("upgrade-wizard(true)", "y");
		assertNull(TestHost.get("[/tmp/upgrade-wizard/@url]"));
		assertNull(TestHost.get(STATUS));
	}
}
