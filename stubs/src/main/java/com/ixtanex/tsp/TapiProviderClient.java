// Stand-in for hudtapi.tsp, the TAPI service provider inside Windows' TAPI that calls the HUD-TAPI
// XRPC server: a small client speaking the XRPC framing (a 4-byte length, then the packet body) as
// client type HUDTAPI, id "Outlook 2003". It sends a session header with the TSPI_providerInit
// values, then the TSPI calls it is asked for, prints every reply, and prints and answers (with 0)
// every call the server makes to it, such as Line_Event.
package com.ixtanex.tsp;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class TapiProviderClient {
	private static final int PACKET_BEGIN = 0x11111111;
	private static final int PACKET_END = 0x22222222;
	private static final int PARAM = 0x33333333;

	private final Socket socket;
	private final DataOutputStream out;
	private final DataInputStream in;
	private long nextInvokeId;
	private final Map<Long, BlockingQueue<Map<String, String>>> waiting = new ConcurrentHashMap<Long, BlockingQueue<Map<String, String>>>();
	/** The calls the server made to this client, in the order they came. */
	public final BlockingQueue<Map<String, String>> events = new LinkedBlockingQueue<Map<String, String>>();
	/** The handles the server gave back, used by the later calls. */
	public long hdLine;
	public long hdCall;

	public TapiProviderClient(int port) throws IOException {
		socket = new Socket("localhost", port);
		out = new DataOutputStream(socket.getOutputStream());
		in = new DataInputStream(socket.getInputStream());
		Map<String, String> header = new TreeMap<String, String>();
		header.put("S:isHeader", "true");
		header.put("S:clientType", "HUDTAPI");
		header.put("S:id", "Outlook 2003");
		header.putAll(initValues());
		send(header);
		Thread reader = new Thread("TAPI provider client reader") {
			@Override
			public void run() {
				readLoop();
			}
		};
		reader.setDaemon(true);
		reader.start();
	}

	/** The XRPC port that the server stored in the registry tree. */
	public static int registryPort() throws IOException {
		String root = System.getenv("HUD_REGISTRY");
		File file = new File(root == null ? "registry" : root, "HKEY_LOCAL_MACHINE/Software/Ixtanex/HUD-TAPI/XRPCPort");
		return Integer.parseInt(new String(Files.readAllBytes(file.toPath()), "UTF-8").trim());
	}

	private static Map<String, String> initValues() {
		Map<String, String> values = new TreeMap<String, String>();
		values.put("P:dwTSPIVersion", "131074");
		values.put("P:dwPermanentProviderID", "1");
		values.put("P:dwLineDeviceIDBase", "0");
		values.put("P:dwPhoneDeviceIDBase", "0");
		values.put("P:dwNumLines", "1");
		values.put("P:dwNumPhones", "0");
		values.put("P:lpfnCompletionProc", "4096");
		values.put("P:lpdwTSPIOptions", "0");
		return values;
	}

	/** The parameters of each call this client knows, from the handles it holds. */
	public Map<String, String> paramsOf(String method, String argument) {
		Map<String, String> p = new TreeMap<String, String>();
		if (method.equals("TSPI_providerInit")) {
			p.putAll(initValues());
		} else if (method.equals("TSPI_lineOpen")) {
			p.put("P:dwDeviceID", "0");
			p.put("P:htLine", "100");
			p.put("P:dwTSPIVersion", "131074");
			p.put("P:pfnEventProc", "8192");
		} else if (method.equals("TSPI_lineMakeCall")) {
			p.put("P:dwRequestID", "1");
			p.put("P:hdLine", String.valueOf(hdLine));
			p.put("P:htCall", "200");
			p.put("P:pszDestAddress", argument);
			p.put("P:dwCountryCode", "0");
		} else if (method.startsWith("TSPI_lineGetCall") || method.equals("TSPI_lineDrop")) {
			p.put("P:dwRequestID", "2");
			p.put("P:hdCall", String.valueOf(hdCall));
			p.put("P:dwSize", "0");
			p.put("P:lpCallInfo", "true");
		} else {
			p.put("P:hdLine", String.valueOf(hdLine));
			p.put("P:dwDeviceID", "0");
			p.put("P:dwAddressID", "0");
		}
		return p;
	}

	/** Calls a method of the server and waits for its reply: the return value and the parameters. */
	public Map<String, String> invoke(String method, Map<String, String> params) throws IOException, InterruptedException {
		long id;
		BlockingQueue<Map<String, String>> reply = new LinkedBlockingQueue<Map<String, String>>();
		synchronized (this) {
			id = nextInvokeId++;
			waiting.put(id, reply);
		}
		Map<String, String> packet = new TreeMap<String, String>(params);
		packet.put("S:invokeType", "true");
		packet.put("S:invokeId", String.valueOf(id));
		packet.put("S:method", method);
		send(packet);
		Map<String, String> result = reply.poll(10, TimeUnit.SECONDS);
		if (result == null) {
			throw new IOException("no reply to " + method);
		}
		if (result.containsKey("P:phdLine")) {
			hdLine = Long.parseLong(result.get("P:phdLine"));
		}
		if (result.containsKey("P:phdCall")) {
			hdCall = Long.parseLong(result.get("P:phdCall"));
		}
		return result;
	}

	private synchronized void send(Map<String, String> packet) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream body = new DataOutputStream(bytes);
		body.writeInt(PACKET_BEGIN);
		body.writeInt(packet.size());
		for (Map.Entry<String, String> e : packet.entrySet()) {
			body.writeInt(PARAM);
			writeString(body, e.getKey());
			writeString(body, e.getValue());
		}
		body.writeInt(PACKET_END);
		out.writeInt(bytes.size());
		out.write(bytes.toByteArray());
		out.flush();
	}

	private static void writeString(DataOutputStream body, String s) throws IOException {
		body.writeInt(s.length());
		body.writeChars(s);
	}

	private Map<String, String> receive() throws IOException {
		byte[] frame = new byte[in.readInt()];
		in.readFully(frame);
		DataInputStream body = new DataInputStream(new java.io.ByteArrayInputStream(frame));
		if (body.readInt() != PACKET_BEGIN) {
			throw new IOException("bad packet");
		}
		Map<String, String> packet = new TreeMap<String, String>();
		for (int n = body.readInt(); n > 0; n--) {
			body.readInt();
			String key = readString(body);
			packet.put(key, readString(body));
		}
		return packet;
	}

	private static String readString(DataInputStream body) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (int n = body.readInt(); n > 0; n--) {
			sb.append(body.readChar());
		}
		return sb.toString();
	}

	private void readLoop() {
		try {
			while (true) {
				Map<String, String> packet = receive();
				if ("true".equals(packet.get("S:invokeType"))) {
					System.out.println("<= " + packet.get("S:method") + " " + params(packet));
					events.add(packet);
					Map<String, String> reply = new TreeMap<String, String>();
					reply.put("S:invokeType", "false");
					reply.put("S:invokeId", packet.get("S:invokeId"));
					reply.put("S:RETURN_VALUE", "0");
					send(reply);
				} else {
					long ret = Long.parseLong(packet.get("S:RETURN_VALUE"));
					System.out.println("-> " + packet.get("S:method") + " returned 0x" + Long.toHexString(ret & 0xffffffffL) + " "
							+ params(packet));
					BlockingQueue<Map<String, String>> reply = waiting.remove(Long.valueOf(packet.get("S:invokeId")));
					if (reply != null) {
						reply.add(packet);
					}
				}
			}
		} catch (IOException e) {
			System.out.println("connection closed");
		}
	}

	private static Map<String, String> params(Map<String, String> packet) {
		Map<String, String> params = new TreeMap<String, String>();
		for (Map.Entry<String, String> e : packet.entrySet()) {
			if (e.getKey().startsWith("P:")) {
				params.put(e.getKey().substring(2), e.getValue());
			}
		}
		return params;
	}

	public void close() throws IOException {
		socket.close();
	}

	/**
	 * Connects to the port given, or to the one in the registry tree, then sends each line of
	 * standard input as a call: a TSPI method name, for TSPI_lineMakeCall followed by the number.
	 */
	public static void main(String[] args) throws Exception {
		TapiProviderClient client = new TapiProviderClient(args.length > 0 ? Integer.parseInt(args[0]) : registryPort());
		BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = reader.readLine()) != null) {
			String[] words = line.trim().split("\\s+", 2);
			if (words[0].length() > 0) {
				client.invoke(words[0], client.paramsOf(words[0], words.length > 1 ? words[1] : null));
			}
		}
		Thread.sleep(500);
		client.close();
	}
}
