/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent: nothing is sent anywhere. Event ids are
 * kept in a list a test can read, and online config params answer "" unless a test set them.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	/** Every event id passed to onEvent / onEventValue, oldest first. */
	public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

	private static final Map<String, String> configParams = new HashMap<String, String>();

	private MobclickAgent() {
	}

	public static void onEvent(Context context, String eventId) {
		events.add(eventId);
		Log.d(TAG, "event " + eventId);
	}

	public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
		events.add(eventId);
		Log.d(TAG, "event " + eventId + " " + map + " value=" + value);
	}

	/**
	 * No session is tracked here, unlike Umeng's agent.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void updateOnlineConfig(Context context) {
	}

	public static String getConfigParams(Context context, String key) {
		synchronized (configParams) {
			String value = configParams.get(key);
			return value == null ? "" : value;
		}
	}

	/** For tests: sets an online config param; a null value removes it. */
	public static void setConfigParams(String key, String value) {
		synchronized (configParams) {
			if (value == null) {
				configParams.remove(key);
			} else {
				configParams.put(key, value);
			}
		}
	}
}
