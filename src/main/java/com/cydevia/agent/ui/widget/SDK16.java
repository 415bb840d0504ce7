/*
 * Wraps View.postOnAnimation, an API 16 method, so callers need no lint suppression.
 */
package com.cydevia.agent.ui.widget;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * 调用 API 16 的 View.postOnAnimation
 */
public class SDK16 {

	@SuppressLint("NewApi")
	public static void postOnAnimation(View view, Runnable action){
		view.postOnAnimation(action);
	}
}
