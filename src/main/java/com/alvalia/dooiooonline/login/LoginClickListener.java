/*
 * Handles the next-step click on the phone login screen. It reads the untrimmed phone text and
 * shows a wait dialog. It then runs checkPhoneForForgetPwd when forgetPwd is set, or checkPhone
 * otherwise. The dialog is left open for later callbacks to close.
 */
package com.alvalia.dooiooonline.login;

import android.view.View;

import com.alvalia.dooiooonline.util.AppUtils;

/**
 * 登陆或者重置密码
 * 
 * @类名: LoginClickListener
 * @包名: com.alvalia.dooiooonline.login
 *
 */
final class LoginClickListener implements View.OnClickListener{
	private PhoneLoginActivity activity;
	LoginClickListener(PhoneLoginActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) 
	{
		String phone = activity.phoneInput.getText().toString();		
		AppUtils.showPropertyDialog(activity.activity, "请稍后...");		
		if(activity.forgetPwd){
			PhoneLoginActivity.checkPhoneForForgetPwd(activity, phone);	
		}else{
			PhoneLoginActivity.checkPhone(activity, phone);
		}
	}
}
