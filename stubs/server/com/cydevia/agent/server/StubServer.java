// Stand-in for the app's backend, which is not here: the JDK's HTTP server with an in-memory store seeded from
// seed.json. Every made-up host in the app reaches it through the JVM's HTTP proxy settings; the https URLs go
// through a CONNECT tunnel to an HTTPS server whose self-made certificate start() adds to the trusted ones.
// The app's requests are answered over HTTPS only, as on a device that allows no cleartext; files over either.
package com.cydevia.agent.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * One handler per path tail from /app/ on; replies {"errCode":0,"msg":"…", "info"|"list"}, and a refusal has
 * errCode 1 with a readable msg. Files under /files/ are served from the folder beside this class, or from uploads.
 */
public class StubServer {

	interface Route {
		JsonObject handle(Request request) throws Refusal;
	}

	static class Refusal extends Exception {
		private static final long serialVersionUID = 1L;

		Refusal(String msg) {
			super(msg);
		}
	}

	private static StubServer instance;
	private static final String[] HTTPS_HOSTS = { "api.agency.example", "agent-api.example", "agent.example",
			"android.agent-app.example", "android.agent.example", "android.agentapp.example", "android.realty-app.example",
			"api.agent-app.example", "api.agent.example", "app.example" };
	private static final char[] PASS = "stubserver".toCharArray();

	private final HttpServer http;
	private final HttpsServer https;
	private final ServerSocket tunnel;
	private final SSLContext clientContext;
	private final Map<String, Route> routes = new HashMap<String, Route>();
	private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
	private final Sms sms = new Sms();
	private final AtomicInteger open = new AtomicInteger();
	private volatile long lastReply;
	private JsonObject data;

	private StubServer() throws Exception {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", exchange -> counted(exchange));
		http.setExecutor(Executors.newCachedThreadPool());
		KeyStore keys = certificate();
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, PASS);
		SSLContext serverContext = SSLContext.getInstance("TLS");
		serverContext.init(kmf.getKeyManagers(), null, null);
		https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(serverContext));
		https.createContext("/", exchange -> counted(exchange));
		https.setExecutor(Executors.newCachedThreadPool());
		clientContext = trusting(keys);
		tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		AccountRoutes.register(this);
		AccountRoutes.registerMine(this);
		HomeRoutes.register(this);
		CustomerRoutes.register(this);
		FinanceRoutes.register(this);
		reset();
		http.start();
		https.start();
		Thread acceptor = new Thread(() -> {
			while (true) {
				try {
					Socket client = tunnel.accept();
					new Thread(() -> connect(client)).start();
				} catch (IOException e) {
					return;
				}
			}
		});
		acceptor.setDaemon(true);
		acceptor.start();
	}

	/** A key pair whose certificate names the hosts of the app, made with the JDK's keytool. */
	private static KeyStore certificate() throws Exception {
		File file = File.createTempFile("stub-server", ".p12");
		file.delete();
		file.deleteOnExit();
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "stub",
				"-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=" + HTTPS_HOSTS[0], "-ext",
				"SAN=dns:" + String.join(",dns:", HTTPS_HOSTS), "-keystore", file.getPath(), "-storetype", "PKCS12", "-storepass", new String(PASS),
				"-keypass", new String(PASS)).redirectErrorStream(true).start();
		readAll(keytool.getInputStream());
		keytool.waitFor();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		keys.load(new FileInputStream(file), PASS);
		return keys;
	}

	/** The JDK's trusted certificates plus the server's own. */
	private static SSLContext trusting(KeyStore keys) throws Exception {
		KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
		trusted.load(new FileInputStream(System.getProperty("java.home") + "/lib/security/cacerts"), null);
		trusted.setCertificateEntry("stub-server", keys.getCertificate("stub"));
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(trusted);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(null, tmf.getTrustManagers(), null);
		return context;
	}

	/** Answers a proxy CONNECT and joins the client to the HTTPS server. */
	private void connect(Socket client) {
		try {
			InputStream in = client.getInputStream();
			int matched = 0;
			while (matched < 4) {
				int b = in.read();
				if (b < 0) {
					client.close();
					return;
				}
				matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : (b == '\r' ? 1 : 0);
			}
			client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort());
			pipe(in, server);
			pipe(server.getInputStream(), client);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void pipe(InputStream from, Socket to) {
		new Thread(() -> {
			try {
				byte[] chunk = new byte[4096];
				int read;
				while ((read = from.read(chunk)) != -1) {
					to.getOutputStream().write(chunk, 0, read);
				}
				to.shutdownOutput();
			} catch (IOException e) {
				// the other side closed
			}
		}).start();
	}

	/** Starts the server once and points the JVM's HTTP and HTTPS proxies at it. */
	public static synchronized StubServer start() {
		try {
			if (instance == null) {
				instance = new StubServer();
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(instance.http.getAddress().getPort()));
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(instance.tunnel.getLocalPort()));
		HttpsURLConnection.setDefaultSSLSocketFactory(instance.clientContext.getSocketFactory());
		return instance;
	}

	/** Puts the store back to the seed data. */
	public synchronized void reset() {
		InputStream in = StubServer.class.getResourceAsStream("seed.json");
		data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		uploads.clear();
		sms.clear();
	}

	public JsonObject data() {
		return data;
	}

	public Sms sms() {
		return sms;
	}

	void route(String tail, Route route) {
		routes.put(tail, route);
	}

	JsonArray table(String name) {
		return data.getAsJsonArray(name);
	}

	/** The record of a table whose field equals value, or null. */
	JsonObject find(String table, String field, String value) {
		for (JsonElement e : table(table)) {
			JsonObject o = e.getAsJsonObject();
			if (o.has(field) && o.get(field).getAsString().equals(value)) {
				return o;
			}
		}
		return null;
	}

	/** The next free id of a table's id field. */
	String nextId(String table, String field) {
		int max = 0;
		for (JsonElement e : table(table)) {
			max = Math.max(max, Integer.parseInt(e.getAsJsonObject().get(field).getAsString()));
		}
		return String.valueOf(max + 1);
	}

	String storeUpload(String name, byte[] bytes) {
		uploads.put(name, bytes);
		return "http://img.agent.example/files/uploads/" + name;
	}

	/** Serves one request, keeping count of those still being answered. */
	private void counted(HttpExchange exchange) throws IOException {
		open.incrementAndGet();
		try {
			serve(exchange);
		} finally {
			lastReply = System.currentTimeMillis();
			open.decrementAndGet();
		}
	}

	/** Whether no request is being answered and none was for a moment, so every reply has reached the app. */
	public boolean quiet() {
		return open.get() == 0 && System.currentTimeMillis() - lastReply > 200;
	}

	private void serve(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			int app = path.indexOf("/app/");
			int files = path.indexOf("/files/");
			if (app >= 0 && routes.containsKey(path.substring(app)) && exchange instanceof HttpsExchange) {
				Request request = new Request(exchange.getRequestHeaders().getFirst("Content-Type"),
						readAll(exchange.getRequestBody()));
				JsonObject reply;
				synchronized (this) {
					try {
						reply = routes.get(path.substring(app)).handle(request);
						reply.addProperty("errCode", 0);
						if (!reply.has("msg")) {
							reply.addProperty("msg", "成功");
						}
					} catch (Refusal refusal) {
						reply = new JsonObject();
						reply.addProperty("errCode", 1);
						reply.addProperty("msg", refusal.getMessage());
					}
				}
				send(exchange, 200, "application/json; charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
			} else if (files >= 0) {
				String name = path.substring(files + "/files/".length());
				byte[] body = name.startsWith("uploads/") ? uploads.get(name.substring("uploads/".length()))
						: readResource("files/" + name);
				if (body == null) {
					send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
				} else {
					send(exchange, 200, contentType(name), body);
				}
			} else {
				send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static String contentType(String name) {
		if (name.endsWith(".png")) {
			return "image/png";
		}
		if (name.endsWith(".html")) {
			return "text/html; charset=UTF-8";
		}
		return "application/octet-stream";
	}

	private static byte[] readResource(String name) throws IOException {
		InputStream in = StubServer.class.getResourceAsStream(name);
		return in == null ? null : readAll(in);
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		int read;
		while ((read = in.read(chunk)) != -1) {
			out.write(chunk, 0, read);
		}
		in.close();
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
