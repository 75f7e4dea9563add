/*
 * Closes the deal record screen by finishing its DealRecordActivity, whichever view was clicked.
 */
package com.alvalia.dooiooonline;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	private DealRecordActivity activity;

	BackClickListener(DealRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
