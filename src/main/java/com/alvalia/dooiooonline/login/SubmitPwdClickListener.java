/*
 * Validates the password form before any request is made. The new password must be 6 to 18
 * characters long, and the old one too when its row is shown. New and confirmation must then match
 * exactly before SetPwdActivity.reloginThenSubmit runs.
 */
package com.alvalia.dooiooonline.login;

import android.view.View;

import com.alvalia.dooiooonline.util.AppUtils;

final class SubmitPwdClickListener implements View.OnClickListener{
	SubmitPwdClickListener(SetPwdActivity activity){
		this.activity = activity;
	}
	
	private SetPwdActivity activity;

	@Override
	public final void onClick(View v) {
		String oldPwd = activity.oldPwdInput.getText().toString();
		String newPwd = activity.newPwdInput.getText().toString();
		String confirmPwd = activity.confirmPwdInput.getText().toString();

		boolean correctLen;
		
		// A hidden old-password row skips the old-password length check. For example, a new
		// password of "abc123" (6 characters) passes and "abc12" (5) fails.
		if(activity.oldPwdLayout.getVisibility() == View.GONE ){//无旧密码，即是设置密码
			correctLen = (newPwd.length() < 6
					|| newPwd.length() > 18) ? false
					: true;
		}else{//有旧密码，即是修改密码
			correctLen = (newPwd.length() < 6
					|| newPwd.length() > 18
					|| oldPwd.length() < 6 || oldPwd.length() > 18) ? false
					: true;
		}
		
		String msg=null;
		if (correctLen) {
			if (newPwd.equals(confirmPwd)) {
				// isSetPwd, not the row's visibility, picks the flow. True passes the confirmation
				// with no old password and the reset flag. False passes the new and old passwords
				// for a change.
				if(activity.isSetPwd){
					SetPwdActivity.reloginThenSubmit(activity, confirmPwd, null,true);
				}else{
					SetPwdActivity.reloginThenSubmit(activity, newPwd, oldPwd,false);
				}
				return;
			} else {
				msg = "两次输入的密码不一致";
			}
		} else {
			msg = "密度长度为6到18位";
		}
		// Reached only when a check failed, since the valid path returns above.
		AppUtils.showToast(activity.activity, msg);
	}
}
