package com.ixtanex.hud.example;

import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.hud.platform.HUDPlatform;
import com.ixtanex.migrator.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;

/**
 * Boots the example host once per test JVM on a copy of the install folder the build laid out,
 * and runs console lines on its display thread.
 */
public class TestHost {
	public static final File INSTALL = new File("target/test hud").getAbsoluteFile();
	private static boolean started;

	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		IOUtils.deleteDir(INSTALL);
		IOUtils.deleteDir(new File(System.getenv("HUD_REGISTRY")));
		copy(new File("target/hud").toPath(), INSTALL.toPath());
		ExampleHost.start(INSTALL);
		// the XRPC server binds its port on its own thread
		for (int i = 0; i < 100 && !registry("HKEY_LOCAL_MACHINE/Software/Ixtanex/HUD-TAPI/XRPCPort").isFile(); i++) {
			Thread.sleep(50);
		}
		started = true;
	}

	/** Evaluates a console line on the display thread, answering dialogs with the given lines. */
	public static Object run(final String line, String... answers) {
		StringBuilder input = new StringBuilder();
		for (String answer : answers) {
			input.append(answer).append('\n');
		}
		System.setIn(new ByteArrayInputStream(input.toString().getBytes()));
		final AtomicReference<Object> result = new AtomicReference<Object>();
		HUDPlatform.syncExec(new Runnable() {
			public void run() {
				result.set(ExampleHost.evaluate(line));
			}
		});
		return result.get();
	}

	public static Object get(String path) {
		return run(path);
	}

	public static void set(String path, Object value) {
		final String p = path;
		final Object v = value;
		HUDPlatform.syncExec(new Runnable() {
			public void run() {
				IScriptContext.Instance.setProperty(p, v);
			}
		});
	}

	/** Waits up to ten seconds for a property to take the value. */
	public static Object await(String path, Object expected) throws InterruptedException {
		Object value = null;
		for (int i = 0; i < 200; i++) {
			value = get(path);
			if (expected.equals(value)) {
				break;
			}
			Thread.sleep(50);
		}
		return value;
	}

	/** A value file of the registry tree, by its path below the tree's root. */
	public static File registry(String path) {
		return new File(System.getenv("HUD_REGISTRY"), path);
	}

	public static String readRegistry(String path) throws IOException {
		File file = registry(path);
		return file.isFile() ? read(file) : null;
	}

	public static void writeRegistry(String path, String value) throws IOException {
		write(registry(path), value);
	}

	public static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	/** Writes the text, creating the folders on the way. */
	public static void write(File file, String text) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
	}

	static void copy(final Path from, final Path to) throws IOException {
		try (Stream<Path> paths = Files.walk(from)) {
			for (Path p : (Iterable<Path>) paths::iterator) {
				Path target = to.resolve(from.relativize(p).toString());
				if (Files.isDirectory(p)) {
					Files.createDirectories(target);
				} else {
					Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
				}
			}
		}
	}
}
