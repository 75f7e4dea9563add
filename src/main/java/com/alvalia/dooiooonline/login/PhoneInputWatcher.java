/*
 * Keeps the next button of PhoneLoginActivity in step with the phone field. After each edit the
 * phone text is trimmed. The button is enabled with the normal background only when something
 * other than spaces remains. For example, "   " disables it and shows btn_disable.
 */
package com.alvalia.dooiooonline.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alvalia.dooiooonline.R;

final class PhoneInputWatcher implements TextWatcher{

	private PhoneLoginActivity activity; 
	
	PhoneInputWatcher(PhoneLoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
	@Override
	public final void afterTextChanged(Editable s) 
	
	{
		String phone = activity.phoneInput.getText().toString().trim();
		boolean flag = !TextUtils.isEmpty(phone);
		
		if(flag){
			//flag为真则可用，否则不可用
			activity.nextButton.setEnabled(true);
			activity.nextButton.setBackgroundResource(R.drawable.selector_common_btn);
		}else{
			activity.nextButton.setEnabled(false);
			activity.nextButton.setBackgroundResource(R.drawable.btn_disable);
		}
	}
}
