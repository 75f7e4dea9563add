/*
 * Shows a ConfirmDialog with a message and one button, built on the main thread when
 * AppUtils.showConfirmDialog posts it.
 */
package com.alvalia.dooiooonline.util;

import android.app.Activity;
import android.view.View;

import com.alvalia.dooiooonline.view.ConfirmDialog;

final class ConfirmDialogRunnable implements Runnable {
	private final String message;
	private final String buttonText;
	private final View.OnClickListener listener;
	private final Activity activity;
	
	ConfirmDialogRunnable(Activity activity, String message, String buttonText,
			View.OnClickListener clickListener) {
		this.activity = activity;
		this.message = message;
		this.buttonText = buttonText;
		this.listener = clickListener;
	}

	@Override
	public final void run() {
		ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.hideTitle(false);
		dialog.setMessage(message);
		// The caller's text and listener go to the only button; no second button is set.
		dialog.setFirstButton(buttonText, listener);
		dialog.show();
	}
}
