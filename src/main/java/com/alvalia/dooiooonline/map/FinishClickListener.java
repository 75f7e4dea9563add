/*
 * Back-button handler for BaiDuMapActivity; any click finishes the activity it was built with.
 */
package com.alvalia.dooiooonline.map;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	private BaiDuMapActivity activity;
	
	FinishClickListener(BaiDuMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
