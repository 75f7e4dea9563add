/*
 * Runnable that dismisses the dialog held in AppUtils.dialog and skips the call when that field is
 * null.
 */
package com.alvalia.dooiooonline.util;

final class DismissDialogTask implements Runnable {

	@Override
	public final void run() {
		if (AppUtils.dialog != null) {
			AppUtils.dialog.dismiss();
		}
	}
}
