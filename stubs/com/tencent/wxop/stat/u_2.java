/*
 * Stand-in for the Tencent MTA stat service (obfuscated com.tencent.wxop.stat.u_2): nothing is
 * sent anywhere. a(context, appKey, channel) starts the service, which succeeds when an app key is
 * given; a(context, eventId) tracks a custom event, here only logged.
 */
package com.tencent.wxop.stat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class u_2 {
	private static final String TAG = "StatService";

	private u_2() {
	}

	public static boolean a(Context context, String appKey, String channel) {
		boolean started = !TextUtils.isEmpty(appKey);
		Log.d(TAG, "start appKey=" + appKey + " channel=" + channel + " started=" + started);
		return started;
	}

	public static void a(Context context, String eventId) {
		Log.d(TAG, "event " + eventId);
	}
}
