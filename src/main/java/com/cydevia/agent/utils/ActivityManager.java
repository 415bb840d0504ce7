/*
 * Keeps one lazily created, process-wide list of activities that callers register and unregister.
 * It can finish every tracked activity or just the most recently added ones.
 */
package com.cydevia.agent.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理当前activity
 * 
 */
public class ActivityManager {


	private static ActivityManager instance;
	private List<Activity> activities = new ArrayList<Activity>();
	private ActivityManager() {
	}

	public static ActivityManager getInstance() {
		if (instance == null) {
			instance = new ActivityManager();
		}
		return instance;
	}

	public void addActivity(Activity act) {
		activities.add(act);
	}

	public void removeActivity(Activity act) {
		activities.remove(act);
	}

	public void closeAllActivities() {
		for (Activity act : activities) {
			if (act != null)
				act.finish();
		}
		activities.clear();
	}

	/**
	 * 退出最后3个acitivity
	 */
	public void closeLast3Activities() {
		// Walks back from the newest entry and needs at least three entries, or get throws
		// IndexOutOfBoundsException. The finished activities remain in the list.
		for (int i = 0; i < 3; i++) {
			activities.get(activities.size() - 1 - i).finish();
		}
	}

	/**
	 * 退出最后2个acitivity
	 */
	public void closeLast2Activities() {
		for (int i = 0; i < 2; i++) {
			activities.get(activities.size() - 1 - i).finish();
		}
	}



}
