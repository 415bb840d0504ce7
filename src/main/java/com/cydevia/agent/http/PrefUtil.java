/*
 * Static helpers over one private preferences file named agent. The type of the value or default
 * decides the storage: Boolean uses the boolean API, and anything else is stored and read as its
 * String.valueOf text. Every write commits synchronously.
 */
package com.cydevia.agent.http;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类：Boolean按布尔值存取，其他值都按字符串存取
 */
public class PrefUtil {

	private static final String NAME = "agent";

	private static SharedPreferences getSp(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static Object get(Context context, String key, Object defValue) {
		SharedPreferences sp = getSp(context);
		if (defValue instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defValue);
		}
		// Non-boolean defaults are converted as well, so get(ctx, key, 5) returns the String "5",
		// not an Integer, and callers must parse it.
		return sp.getString(key, defValue == null ? null : String.valueOf(defValue));
	}

	public static void put(Context context, String key, Object value) {
		SharedPreferences.Editor editor = getSp(context).edit();
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else {
			// Storing the Integer 5 saves "5". Reading it back needs a non-Boolean default,
			// because getBoolean on a string entry throws ClassCastException.
			editor.putString(key, value == null ? null : String.valueOf(value));
		}
		// commit blocks until the change is written to disk.
		editor.commit();
	}

	public static void remove(Context context, String key) {
		getSp(context).edit().remove(key).commit();
	}

	public static void clear(Context context) {
		getSp(context).edit().clear().commit();
	}
}
