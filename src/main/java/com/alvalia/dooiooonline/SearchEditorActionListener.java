/*
 * Turns the search box's send action or enter key into a search, trimming the text into the
 * activity's keyword and passing it to saveKeyword and then openHomeWithKeyword.
 */
package com.alvalia.dooiooonline;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import com.alvalia.dooiooonline.util.Logger;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	private MainSearchActivity activity;

	SearchEditorActionListener(MainSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Search on the keyboard's send action or on the enter key
		if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			Logger.logVerbose("enter ");
			activity.keyword = activity.searchEdit.getText().toString();
			activity.keyword = activity.keyword.trim();
			// Input of only spaces trims to "", so nothing is saved or opened, though the keyword
			// field is still overwritten.
			if (!TextUtils.isEmpty(activity.keyword)) {
				activity.saveKeyword(activity.keyword);
				activity.openHomeWithKeyword(activity.keyword);
			}
			// The action is consumed even when the input was empty.
			return true;
		}
		
		// Other actions return false, leaving them to default handling.
		return false;
	}

}
