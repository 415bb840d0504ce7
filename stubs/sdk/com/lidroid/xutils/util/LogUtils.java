// Stand-in for xUtils' LogUtils (not served by any registry): writes to Android's log.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

	/**
	 * A fixed tag; xUtils derives its tag from the caller instead.
	 */
	private static final String TAG = "xUtils";

	public static void d(String content) {
		Log.d(TAG, content);
	}

	public static void e(String content) {
		Log.e(TAG, content);
	}
}
