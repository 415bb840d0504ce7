/*
 * Application subclass that sets up process-wide state at startup. It keeps a static instance for
 * global access, initialises Universal Image Loader with its default configuration, keeps a
 * network flag current through a connectivity broadcast receiver, and holds a user field for the
 * signed-in account. exitApp closes the tracked activities and then kills the process.
 */
package com.cydevia.agent.apis;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Process;

import com.cydevia.agent.entity.result.UserEntity;
import com.cydevia.agent.utils.ActivityManager;
import com.cydevia.agent.utils.NetStaticUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用全局：网络状态、当前用户和退出应用
 */
public class FyApis extends Application {

	/**
	 * Set in onCreate, so getInstance returns null before the application has been created.
	 */
	private static FyApis instance;

	/**
	 * Starts as true, is set from a real check in onCreate, and is refreshed on each connectivity
	 * change.
	 */
	public boolean isNetConnect = true;

	public UserEntity user;

	public static FyApis getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Must run before any adapter calls ImageLoader.getInstance().displayImage.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		isNetConnect = NetStaticUtil.isNetConnected(this);
		// 网络变化时更新isNetConnect
		registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				isNetConnect = NetStaticUtil.isNetConnected(context);
			}
		}, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	public void exitApp() {
		ActivityManager.getInstance().closeAllActivities();
		// The activities are closed first; nothing after killProcess runs.
		Process.killProcess(Process.myPid());
	}
}
