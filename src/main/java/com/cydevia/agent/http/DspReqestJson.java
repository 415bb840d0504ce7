/*
 * Builds the JSON text sent as the "auth" body field of every request made through
 * FyRequsetParams. It combines fixed values with device and OS data from PhoneUtils and Build, the
 * app version, and a location and user ID read from preferences.
 */
package com.cydevia.agent.http;

import android.content.Context;
import android.os.Build;

import com.cydevia.agent.service.ExampleUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DspReqestJson {

	public static String  getString(Context context){
		JSONObject jsonObj_total = new JSONObject();
		
		try {
			jsonObj_total.put("app_key", "YOUR_APP_KEY");
			jsonObj_total.put("imei", PhoneUtils.getIMEI(context));
			jsonObj_total.put("os", PhoneUtils.getOs());
			jsonObj_total.put("os_version", Build.VERSION.RELEASE);// 系统版本号
			jsonObj_total.put("app_version", ExampleUtil.GetVersion(context));// 当前应用的版本号
			jsonObj_total.put("ver", "102");
			jsonObj_total.put("device_token", "YOUR_DEVICE_TOKEN");
			// Latitude, longitude and user ID fall back to an empty string when nothing is stored,
			// so these keys are always present.
			jsonObj_total.put("lat", PrefUtil.get(context, "getLatitude", ""));
			jsonObj_total.put("lng", PrefUtil.get(context, "getLongitude", ""));
			jsonObj_total.put("maptype", "baidu");
			jsonObj_total.put("networkType", "3G");
			jsonObj_total.put("app_type", "1");
			// The token is the MD5 of the app key joined with Utils.getTime(), so its value
			// depends on that time.
			jsonObj_total.put("token",  MD5.getMD5Str("YOUR_APP_KEY" + Utils.getTime()));
			jsonObj_total.put("user_id", PrefUtil.get(context, "userID", ""));
			jsonObj_total.put("time_stamp", Utils.getNowTime());

		} catch (JSONException e) {
			// If a put fails, the error is only printed and the keys added up to that point are
			// still returned.
			e.printStackTrace();
		}
	
		return jsonObj_total.toString();
	}
}
