package com.alvalia.dooiooonline.login;

import android.content.Intent;
import android.view.View;

/**
 * Welcome screen hint link: opens account and password login.
 */
final class OpenLoginListener implements View.OnClickListener {

	private StartLoginActivity activity;
	
	OpenLoginListener(StartLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity.activity, LoginActivity.class));
	}
}
