/*
 * Shows a two-button ConfirmDialog with a message and no title set, when
 * AppUtils.showColoredDialog posts it to the main thread. The constructor only captures values,
 * and the dialog is built in run, so the activity must still be able to show windows at that time.
 */
package com.alvalia.dooiooonline.util;

import android.app.Activity;
import android.view.View;

import com.alvalia.dooiooonline.view.ConfirmDialog;

final class ColorMessageDialogRunnable implements Runnable {
	private final Activity activity;
	private final String message;
	private final int colorRes;
	private final String positiveText;
	private final String negativeText;
	private final View.OnClickListener positiveListener;
	private final View.OnClickListener negativeListener;
	
	ColorMessageDialogRunnable(Activity activity, String message,
			int colorRes, String positiveText, View.OnClickListener positiveListener,
			String negativeText, View.OnClickListener negativeListener) {
		this.activity = activity;
		this.message = message;
		this.colorRes = colorRes;
		this.positiveText = positiveText;
		this.positiveListener = positiveListener;
		this.negativeText = negativeText;
		this.negativeListener = negativeListener;
	}

	@Override
	public final void run() {
		ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.hideTitle(false);
		dialog.setMessage(message);
		// The colour is resolved from its resource id when run executes, and applies only to the
		// second button.
		dialog.setSecondButtonColor(activity.getResources().getColor(colorRes));
		dialog.setFirstButton(positiveText, positiveListener);
		dialog.setSecondButton(negativeText, negativeListener);
		dialog.show();
	}
}
