/*
 * Handles the send-code result, reading only the first list item. The wait dialog is closed first
 * on every path. A sort type of 0 opens PhoneAuthCodeActivity with the phone, the code type given
 * at construction and the activity's forgetPwd flag as extras. Any other type shows the item's
 * sort value as a toast, and a failed request shows the generic failure text.
 */
package com.alvalia.dooiooonline.login;

import android.content.Intent;

import java.util.List;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.data.entity.SortInfo;
import com.alvalia.dooiooonline.task.ListListener;
import com.alvalia.dooiooonline.util.AppUtils;

/**
 * 请求成功后跳转到验证码界面的回调
 * 
 * @类名: SendCodeCallback
 * @包名: com.alvalia.dooiooonline.login
 *
 */
final class SendCodeCallback implements ListListener<SortInfo> {
	
	private PhoneLoginActivity activity;
	private final String phone;
	private final String type;
	
	SendCodeCallback(PhoneLoginActivity activity,String phone,String type){
		this.activity = activity;
		this.phone = phone; 
		this.type =type;
	}
	
	@Override
	public final void onSuccess(List<SortInfo> mDetailInfos) {
		int code = mDetailInfos.get(0).getSortType();
		// Closed before the branch, so both the next screen and an error toast appear without the
		// dialog on top.
		AppUtils.dismissPropertyDialog(activity.activity);

		if (code == 0) {
			
			Intent it = new Intent(activity.activity, PhoneAuthCodeActivity.class);
			it.putExtra("IKEY_LOGIN_TEL", phone);
			it.putExtra("IKEY_LOGIN_PARAM_TYPE", type);
			it.putExtra("IKEY_FORGET_PWD", activity.forgetPwd);
			activity.startActivity(it);
		} else {
			AppUtils.showToast(activity.activity, mDetailInfos.get(0).getSortValue());
		}
	}

	@Override
	public final void onFailure() {
		AppUtils.dismissPropertyDialog(activity.activity);
		AppUtils.showToast(activity.activity, R.string.hint_task_fail);
	}

}
