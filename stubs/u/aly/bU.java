/*
 * Stand-in for the Umeng SDK's obfuscated log helper u.aly.bU: d(tag, message) is a debug log.
 */
package u.aly;

import android.util.Log;

public class bU {
	private bU() {
	}

	public static void d(String tag, String message) {
		Log.d(tag, message);
	}
}
