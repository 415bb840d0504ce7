// Part of the stand-in backend: one posted form, url-encoded or multipart.
package com.cydevia.agent.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Request {

	private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
	private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

	final Map<String, String> fields = new HashMap<String, String>();
	final Map<String, byte[]> files = new HashMap<String, byte[]>();
	private final JsonObject info;

	Request(String contentType, byte[] body) throws UnsupportedEncodingException {
		if (contentType != null && contentType.startsWith("multipart/form-data")) {
			parseMultipart(contentType.substring(contentType.indexOf("boundary=") + 9), body);
		} else {
			for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
							URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		info = fields.containsKey("info") ? JsonParser.parseString(fields.get("info")).getAsJsonObject()
				: new JsonObject();
	}

	/** A field of the request entity, "" when absent. */
	String str(String key) {
		JsonElement value = info.get(key);
		return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
	}

	/** The user_id of the device JSON in auth, "" when absent. */
	String authUserId() {
		if (!fields.containsKey("auth")) {
			return "";
		}
		JsonElement id = JsonParser.parseString(fields.get("auth")).getAsJsonObject().get("user_id");
		return id == null ? "" : id.getAsString();
	}

	private void parseMultipart(String boundary, byte[] body) {
		byte[] marker = ("--" + boundary).getBytes(StandardCharsets.UTF_8);
		int start = indexOf(body, marker, 0);
		while (start >= 0) {
			int partStart = start + marker.length + 2;
			int next = indexOf(body, marker, partStart);
			if (next < 0) {
				break;
			}
			int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), partStart);
			String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
			Matcher name = NAME.matcher(headers);
			if (name.find()) {
				if (FILENAME.matcher(headers).find()) {
					files.put(name.group(1), content);
				} else {
					fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
				}
			}
			start = next;
		}
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
