/*
 * Click listener for AccoutActivity that opens FeedBackActivity, building the intent with the
 * account screen's activity field as context.
 */
package com.alvalia.dooiooonline.login;

import android.content.Intent;
import android.view.View;

final class FeedBackClickListener implements View.OnClickListener {
	
	private AccoutActivity activity;
	
	FeedBackClickListener(AccoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity.activity, FeedBackActivity.class));
	}
}
