/*
 * On click, records an analytics event and then calls AccoutActivity.reLoginTask, which logs in
 * again with the saved credentials.
 */
package com.alvalia.dooiooonline.login;

import android.view.View;

final class LogoutClickListener implements View.OnClickListener {

	private AccoutActivity activity;
	
	LogoutClickListener(AccoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		com.umeng.analytics.MobclickAgent.onEvent(activity.activity, "me_profile_tap_logout");
		
		activity.reLoginTask();
	}
}
