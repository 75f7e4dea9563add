/*
 * Click handler that empties the search text field of the given MainSearchActivity whenever the
 * clicked view is tapped.
 */
package com.alvalia.dooiooonline;

import android.view.View;

final class ClearTextListener implements View.OnClickListener {
	private MainSearchActivity activity;

	ClearTextListener(MainSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.searchEdit.setText("");
	}
}
