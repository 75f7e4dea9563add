/*
 * Click handler for the back arrow on the search screen, which finishes MainSearchActivity.
 */
package com.alvalia.dooiooonline;

import android.view.View;

final class SearchBackListener implements View.OnClickListener {
	private MainSearchActivity activity;
	
	SearchBackListener(MainSearchActivity activity) {
		this.activity = activity;
	}

	// 退出
	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
