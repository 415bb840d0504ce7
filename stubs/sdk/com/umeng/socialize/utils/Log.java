// Stand-in for Umeng's share SDK (not served by any registry): writes to Android's log.
package com.umeng.socialize.utils;

public class Log {

	public static void d(String tag, String msg) {
		android.util.Log.d(tag, msg);
	}
}
