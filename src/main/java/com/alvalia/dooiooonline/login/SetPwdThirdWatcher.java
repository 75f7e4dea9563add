/*
 * Watches the third SetPwdActivity password input. Like the other two watchers, it only forwards
 * each finished edit to SetPwdActivity.updateSubmitButton.
 */
package com.alvalia.dooiooonline.login;

import android.text.Editable;
import android.text.TextWatcher;

final class SetPwdThirdWatcher implements TextWatcher{
	SetPwdThirdWatcher(SetPwdActivity activity){
		this.activity = activity;
	}
	
	private SetPwdActivity activity;

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
	@Override
	public final void afterTextChanged(Editable s) 
	
	{
		SetPwdActivity.updateSubmitButton(activity);
	}
}
