/*
 * A FragmentActivity base that drops the window title, registers the activity with ActivityManager
 * for its whole life and reports page start and end to MobclickAgent. onResume and onPause also
 * set the static foreground flag held on BaseActivity, so screens built on either base update that
 * one shared flag.
 */
package com.cydevia.agent.ui.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.cydevia.agent.utils.ActivityManager;
import com.umeng.analytics.MobclickAgent;

/**
 * BaseActivity的FragmentActivity版本：无标题栏，登记到ActivityManager，统计页面
 */
public class BaseFragmentActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before any content view is set; subclasses set theirs
		// after calling super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ActivityManager.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy, so ActivityManager never holds an activity after it
		// is destroyed.
		ActivityManager.getInstance().removeActivity(this);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		BaseActivity.isForeground = true;
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		BaseActivity.isForeground = false;
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
		super.onPause();
	}
}
