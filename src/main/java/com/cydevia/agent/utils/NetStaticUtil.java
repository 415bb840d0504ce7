/*
 * Two connectivity checks through ConnectivityManager; the second also records the kind of
 * connection in the shared static field net.
 */
package com.cydevia.agent.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetStaticUtil {
	/**
	 * Written only by isNetConnected and never reset, so after a lost connection or an unlisted
	 * mobile subtype it still holds the previous kind.
	 */
	public static String net = "";
	/**
	 * 检测网络连接状况，返回值true:网络已经连接，false:网络未连接.
	 * @param context
	 * @return
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm =
				(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	// 判断网络连接:已连接wi-fi或移动网络返回true并记录网络类型到net，否则返回false
	public static boolean isNetConnected(Context context) {
		boolean result=false;
		ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

		// Unlike isNetworkConnected, this decides from the network type alone and never calls
		// isConnected.
		if (networkInfo==null) {
			result=false;
		} else {

			// 网络类型
			int netType = networkInfo.getType();
			if (ConnectivityManager.TYPE_WIFI == netType) {
				result=true;
				net = "wifi"; // wifi
			} else if (netType == ConnectivityManager.TYPE_MOBILE) {
				result=true;
				// Mobile subtypes outside the three listed groups still return true but leave net
				// unchanged.
				int netSubType = connManager.getActiveNetworkInfo().getSubtype();

				switch (netSubType) {
				// 3G网络
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_EHRPD:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
					net = "3g"; // 3G
					break;
					// 2G网络
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_1xRTT:
				case TelephonyManager.NETWORK_TYPE_IDEN:
					net = "2g"; // 2G
					break;
				case TelephonyManager.NETWORK_TYPE_LTE:
					net = "4g"; // 4G
					break;

				default:
					break;
				}
			}else{
				result=false;
			}

		}
		return result;
	}

}
