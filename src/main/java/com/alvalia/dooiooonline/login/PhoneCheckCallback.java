/*
 * Receives the phone-check result for PhoneLoginActivity and reads only the first list item, so an
 * empty list is not handled. A sort type of 1001 requests a "login" code for the same phone, and
 * 1002 requests a "reg" code. Any other value, or a failed request, closes the wait dialog and
 * shows a toast.
 */
package com.alvalia.dooiooonline.login;

import java.util.List;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.data.entity.SortInfo;
import com.alvalia.dooiooonline.task.ListListener;
import com.alvalia.dooiooonline.util.AppUtils;

final class PhoneCheckCallback implements ListListener<SortInfo> {
	
	private PhoneLoginActivity activity;
	private final String phone;
	
	PhoneCheckCallback(PhoneLoginActivity activity,String phone){
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public final void onSuccess(List<SortInfo> mDetailInfos) {
		int code = mDetailInfos.get(0).getSortType();
		
		if (code == 1001) {
			PhoneLoginActivity.sendCode(activity, "login", phone);
		} else if (code == 1002) {
			PhoneLoginActivity.sendCode(activity, "reg", phone);
		} else {
			AppUtils.dismissPropertyDialog(activity.activity);
			AppUtils.showToast(activity.activity, mDetailInfos.get(0).getSortValue());
		}
	}

	@Override
	public final void onFailure() {
		AppUtils.dismissPropertyDialog(activity.activity);
		AppUtils.showToast(activity.activity, R.string.hint_task_fail);
	}

}
