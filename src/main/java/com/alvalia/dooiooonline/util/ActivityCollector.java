package com.alvalia.dooiooonline.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityCollector {

	private static List<Activity> activities = new ArrayList<Activity>();

	/**
	 * Finishes every registered activity; entries are never removed, so repeat calls reach the
	 * same activities again.
	 */
	public static void finishAll() {
		for (Activity activity : activities) {
			activity.finish();
		}
	}

	/**
	 * Duplicates are kept, so adding twice finishes twice.
	 */
	public static void add(Activity activity) {
		activities.add(activity);
	}

}
