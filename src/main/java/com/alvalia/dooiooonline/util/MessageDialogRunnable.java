/*
 * Shows a message-only ConfirmDialog with one fixed-label button and no listener.
 * AppUtils.showMessageDialog posts it to the main thread.
 */
package com.alvalia.dooiooonline.util;

import android.app.Activity;

import com.alvalia.dooiooonline.view.ConfirmDialog;

final class MessageDialogRunnable implements Runnable {
	private final String message;
	private final Activity activity;
	
	MessageDialogRunnable(Activity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.hideTitle(false);
		dialog.setMessage(message);
		dialog.setFirstButton("好的", null);
		dialog.show();
	}
}
