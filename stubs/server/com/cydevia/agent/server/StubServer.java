// Stand-in for the app's backend, which is not here: the JDK's HTTP server with an in-memory store seeded from
// seed.json. Every made-up host in the app reaches it through the JVM's http.proxyHost/http.proxyPort settings.
package com.cydevia.agent.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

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

	private final HttpServer http;
	private final Map<String, Route> routes = new HashMap<String, Route>();
	private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
	private final Sms sms = new Sms();
	private JsonObject data;

	private StubServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", exchange -> serve(exchange));
		http.setExecutor(Executors.newCachedThreadPool());
		AccountRoutes.register(this);
		reset();
		http.start();
	}

	/** Starts the server once and points the JVM's HTTP proxy at it. */
	public static synchronized StubServer start() {
		try {
			if (instance == null) {
				instance = new StubServer();
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(instance.http.getAddress().getPort()));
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

	private void serve(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			int app = path.indexOf("/app/");
			int files = path.indexOf("/files/");
			if (app >= 0 && routes.containsKey(path.substring(app))) {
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
