package com.cydevia.agent.http;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hex-encodes the MD5 digest of a string's UTF-8 bytes.
 */
public class MD5 {

	// 32位小写的MD5值
	public static String getMD5Str(String str) {
		try {
			byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				// Masking to 0..255 and padding to two digits keeps leading zeros; for example,
				// byte 0x0a gives "0a", so the result is always 32 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			// Java platforms are required to support both MD5 and UTF-8, so this path is not
			// expected to run; wrapping the exception keeps the method free of checked exceptions.
			throw new IllegalStateException(e);
		}
	}
}
