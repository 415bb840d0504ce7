/*
 * Shows a system toast, using empty text for a null message, and reduces the wanted duration to
 * the short or long length.
 */
package com.cydevia.agent.ui.widget;

import android.content.Context;
import android.widget.Toast;

public class CustomToast {

	// millis超过2秒时显示长提示
	public static void showToast(Context context, String msg, int millis) {
		// Exactly 2000, which ToastUtil passes, is not above the cut-off and gives the short
		// length.
		Toast.makeText(context, msg == null ? "" : msg,
				millis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
}
