package com.alvalia.dooiooonline.login;

import android.content.Intent;
import android.view.View;

/**
 * Welcome screen button: opens login by phone number.
 */
final class OpenPhoneLoginListener implements View.OnClickListener {
	
	private StartLoginActivity activity;
	
	OpenPhoneLoginListener(StartLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity.activity, PhoneLoginActivity.class));
	}
}
