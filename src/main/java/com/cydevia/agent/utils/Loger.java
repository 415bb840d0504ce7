/*
 * Thin wrappers over android.util.Log that emit output only while ConstUrl.APP_DEBUG is true. The
 * Object overload of d converts its message with String.valueOf, so a null message logs as "null".
 */
package com.cydevia.agent.utils;

import android.util.Log;

public class Loger {
	public static void d(String tag, String msg) {
		if (ConstUrl.APP_DEBUG)
			Log.d(tag, msg);
	}
	public static void d(String tag, Object msg) {
		if (ConstUrl.APP_DEBUG)
			Log.d(tag, String.valueOf(msg));
	}
	public static void i(String tag, String msg) {
		if (ConstUrl.APP_DEBUG)
			Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		if (ConstUrl.APP_DEBUG)
			Log.e(tag, msg);
	}

	public static void v(String tag, String msg) {
		if (ConstUrl.APP_DEBUG)
			Log.v(tag, msg);
	}

	public static void w(String tag, String msg) {
		if (ConstUrl.APP_DEBUG)
			Log.w(tag, msg);
	}

}
