/*
 * Opens SetPwdActivity from the account screen after refreshing isPasswordSet from preferences.
 * The extra is its negation, so an account with no password-set flag, which defaults to false,
 * opens in set mode.
 */
package com.alvalia.dooiooonline.login;

import android.content.Intent;
import android.view.View;

final class SetPwdClickListener implements View.OnClickListener {
	
	private AccoutActivity activity;
	
	SetPwdClickListener(AccoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.isPasswordSet = activity.preferences.getBoolean("PKEY_ACCOUT_IS_SET_PWD", false);
		Intent intent = new Intent(activity.activity, SetPwdActivity.class);
		intent.putExtra("IKEY_SET_PWD", !activity.isPasswordSet);
		activity.startActivity(intent);
	}
}
