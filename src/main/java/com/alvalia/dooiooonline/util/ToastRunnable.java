/*
 * Runnable that shows a message through a single Toast shared in AppUtils.toast.
 */
package com.alvalia.dooiooonline.util;

import android.content.Context;
import android.widget.Toast;

final class ToastRunnable implements Runnable {

	private final Context context;
	private final CharSequence text;
	private final int duration;

	ToastRunnable(Context context, CharSequence text, int duration) {
		this.context = context;
		this.text = text;
		this.duration = duration;
	}

	@Override
	public final void run() {
		// The first run creates the Toast, and later runs reuse it by updating its text and
		// duration, so successive messages share one Toast instead of each creating a new one.
		if (AppUtils.toast == null) {
			AppUtils.toast = Toast.makeText(context, text, duration);
		} else {
			AppUtils.toast.setText(text);
			AppUtils.toast.setDuration(duration);
		}
		AppUtils.toast.show();
	}
}
