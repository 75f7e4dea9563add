package com.alvalia.dooiooonline.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityStack {
	private static List<Activity> activities = new ArrayList<Activity>();

	/**
	 * Calls finish on every added activity; an entry leaves the list when its activity is
	 * destroyed.
	 */
	public static void finishAll() {
		for (Activity activity : activities) {
			activity.finish();
		}
	}

	public static void add(Activity activity) {
		activities.add(activity);
	}

	public static void remove(Activity activity) {
		activities.remove(activity);
	}
}
