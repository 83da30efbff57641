// Stand-in for the HUD host's download helper: a GET with Basic authentication over HTTP or HTTPS.
package com.ixtanex.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HTTPSResource {
	private HttpURLConnection connection;
	private InputStream in;

	/** True when the server answers 200. */
	public boolean open(String url, String user, String password) throws IOException {
		connection = (HttpURLConnection) new URL(url).openConnection();
		String credentials = user + ":" + password;
		connection.setRequestProperty("Authorization",
				"Basic " + java.util.Base64.getEncoder().encodeToString(credentials.getBytes("UTF-8")));
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			return false;
		}
		in = connection.getInputStream();
		return true;
	}

	public int getLength() {
		return connection.getContentLength();
	}

	public InputStream getInputStream() {
		return in;
	}

	public void close() {
		try {
			if (in != null) {
				in.close();
			}
		} catch (IOException e) {
			// nothing left to release
		}
		if (connection != null) {
			connection.disconnect();
		}
	}
}
