/*
 * Reads this app's own versionName from the package manager, or returns an empty string if the
 * package lookup fails.
 */
package com.cydevia.agent.service;

import android.content.Context;
import android.content.pm.PackageManager;

public class ExampleUtil {

	// 当前应用的版本名
	public static String GetVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
