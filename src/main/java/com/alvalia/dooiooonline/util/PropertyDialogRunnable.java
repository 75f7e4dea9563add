/*
 * Creates, fills and shows a PropertyDialog on the main thread, and stores it in the static
 * AppUtils.dialog so other code can reach the latest one.
 */
package com.alvalia.dooiooonline.util;

import android.content.Context;

import com.alvalia.dooiooonline.view.PropertyDialog;

final class PropertyDialogRunnable implements Runnable {
	private final Context context;
	private final String message;
	
	PropertyDialogRunnable(Context context, String message){
		this.context = context;
		this.message = message;
	}

	@Override
	public void run() {
		// Assigning before show means AppUtils.dialog refers to this dialog even if showing it
		// fails.
		AppUtils.dialog = new PropertyDialog(context);
        AppUtils.dialog.setMessage(message);
        AppUtils.dialog.show();
	}
}
