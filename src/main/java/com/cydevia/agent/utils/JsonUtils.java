/*
 * Wraps one shared Gson instance for converting JSON to and from objects, and reads whole input
 * streams into UTF-8 strings for parsing.
 */
package com.cydevia.agent.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class JsonUtils {

	private static Gson gson = new Gson();


	/**
	 * Copies the stream in full, decodes it as UTF-8, then closes both streams; a read failure
	 * propagates before anything is closed.
	 */
	public static String getStringFromInputstream(InputStream in) throws Exception {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		copyStream(in, outStream);
		String result = outStream.toString("UTF-8");
		try {
			if (in != null) {
				in.close();
			}
			outStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static void copyStream(InputStream is, OutputStream os) throws Exception {
		// Reads at most 1024 bytes per pass and writes only the number of bytes actually read.
		byte[] buff = new byte[1024];
		while (true) {
			int read = is.read(buff);
			// 读取到流的末尾就退出
			if (read == -1) {
				break;
			}
			os.write(buff, 0, read);
		}
	}

	// json字符串转换为java对象
	public static Object parser(String jsonStr, Class<?> clazz) {
		Object json = null;

		try {
			json = gson.fromJson(jsonStr, clazz);
		} catch (Exception e) {
			Log.e("gsonError:", e.toString());
			e.printStackTrace();
		}

		return json;
	}

	// json输入流转换为java对象，解析失败时返回读取到的原始字符串
	public static Object parser(InputStream jsonStr, Class<?> clazz) {
		Object json = null;
		String result = null;
		try {
			result = getStringFromInputstream(jsonStr);
			Log.d("result", result);
			json = gson.fromJson(result, clazz);
		} catch (JsonSyntaxException e) {
			Log.e("gsonError:", e.toString());
			e.printStackTrace();
			json = result;
		} catch (Exception e) {
			Log.e("gsonError:", e.toString());
			e.printStackTrace();
			json = result;
		}
		return json;
	}
	public static String toJson(Object obj){
		return gson.toJson(obj);
	}
}
