/*
 * Shows a ConfirmDialog with a title, a message and one fixed-label button carrying the caller's
 * listener. It is built on the main thread when AppUtils.showTitledDialog posts it, so the
 * activity must still be able to show windows then.
 */
package com.alvalia.dooiooonline.util;

import android.app.Activity;
import android.view.View;

import com.alvalia.dooiooonline.view.ConfirmDialog;

final class TitleDialogRunnable implements Runnable {
	private final String title;
	private final String message;
	private final Activity activity;
	private final View.OnClickListener listener;
	
	TitleDialogRunnable(final Activity activity, final String title,
			final String message, final View.OnClickListener listener) {
		this.activity = activity;
		this.title = title;
		this.message = message;
		this.listener = listener;
	}

	@Override
	public final void run() {
		ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.setTitle(title);
		dialog.setMessage(message);
		// The listener may be null, leaving the button without a click handler.
		dialog.setFirstButton("好的", listener);
		dialog.show();
	}
}
