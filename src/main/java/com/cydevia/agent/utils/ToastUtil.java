/*
 * Shows a toast through CustomToast. The 2000 it passes is not above CustomToast's cut-off, so it
 * always uses the short length.
 */
package com.cydevia.agent.utils;

import android.content.Context;

import com.cydevia.agent.ui.widget.CustomToast;

public class ToastUtil {

	public static void showToast(Context context, String msg) {
		CustomToast.showToast(context, msg, 2000);
	}
}
