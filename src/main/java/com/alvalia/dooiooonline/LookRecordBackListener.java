/*
 * Click handler for the back button that finishes the LookRecordListActivity it was created with.
 */
package com.alvalia.dooiooonline;

import android.view.View;

final class LookRecordBackListener implements View.OnClickListener {
	private LookRecordListActivity activity;
	
	LookRecordBackListener(LookRecordListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
