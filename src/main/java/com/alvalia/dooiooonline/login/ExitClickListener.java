/*
 * On click, finishes the wrapped StartLoginActivity, which attaches this listener to its title bar
 * return button.
 */
package com.alvalia.dooiooonline.login;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
	
	private StartLoginActivity activity;
	
	ExitClickListener(StartLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.activity.finish();
	}
}
