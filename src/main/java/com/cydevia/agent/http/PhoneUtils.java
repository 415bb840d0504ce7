package com.cydevia.agent.http;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Device details for requests: the IMEI, or an empty string when it is missing or permission is
 * denied, plus a fixed OS name.
 */
public class PhoneUtils {

	// 设备的IMEI，没有权限或取不到时为空字符串
	public static String getIMEI(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm.getDeviceId();
			return imei == null ? "" : imei;
		} catch (SecurityException e) {
			return "";
		}
	}

	public static String getOs() {
		return "android";
	}
}
