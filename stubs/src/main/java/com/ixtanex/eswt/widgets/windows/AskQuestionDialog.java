// Stand-in for the HUD host's question dialog: prints the question and reads the answer line
// (y, n, anything else cancels) from standard input, through the reader the host console uses too.
package com.ixtanex.eswt.widgets.windows;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AskQuestionDialog {
	private static InputStream source;
	private static BufferedReader reader;

	/** The next line of standard input, null at its end. */
	public static synchronized String readLine() throws IOException {
		if (source != System.in) {
			source = System.in;
			reader = new BufferedReader(new InputStreamReader(source));
		}
		return reader.readLine();
	}

	public static boolean openDialog2(String title, String text, boolean defaultValue) {
		Boolean answer = openDialog3(title, text, defaultValue, null);
		return answer != null && answer;
	}

	public static Boolean openDialog3(String title, String text, boolean defaultValue, IWindow window) {
		System.out.println(title + ": " + text + " [y/n/c]");
		try {
			String line = readLine();
			String answer = line == null ? "" : line.trim().toLowerCase();
			return answer.startsWith("y") ? Boolean.TRUE : answer.startsWith("n") ? Boolean.FALSE : null;
		} catch (IOException e) {
			return null;
		}
	}
}
