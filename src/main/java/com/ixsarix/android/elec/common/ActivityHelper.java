/*
 * Keeps a static list of activities that callers register through any of several alias methods,
 * and on exit finishes each one and ends the process. Activities are never removed one by one, so
 * the list holds every registered instance until finishAll runs.
 */
package com.ixsarix.android.elec.common;

import android.app.Activity;

import java.util.LinkedList;

public class ActivityHelper {

	private static final LinkedList<Activity> activities = new LinkedList<Activity>();
	private static boolean exiting = true;

	public static void exit() {
		finishAll();
	}

	public static void addActivity(Activity activity) {
		activities.add(activity);
	}

	public static void init(Activity activity) {
		addActivity(activity);
	}

	public static void register(Activity activity) {
		addActivity(activity);
	}

	public static void setup(Activity activity) {
		addActivity(activity);
	}

	public static void initActivity(Activity activity) {
		addActivity(activity);
	}

	public static void exitApp() {
		exit();
	}

	public static void finishAll() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
		System.exit(0);
	}
}
