/*
 * Handles the reply to a first password setup. The progress dialog is closed in every case, and a
 * network failure shows a toast. An "ok" first entry saves the password, marks it as set and
 * finishes the screen; any other status shows that entry's value as a message.
 */
package com.alvalia.dooiooonline.login;

import java.util.List;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.data.entity.SortInfo;
import com.alvalia.dooiooonline.task.ListListener;
import com.alvalia.dooiooonline.util.AppUtils;

/**
 * 设置密码回调
 */
final class SetPwdResultCallback implements ListListener<SortInfo> {

	SetPwdResultCallback(SetPwdActivity activity, String password) {
		this.activity = activity;
		this.password = password;
	}

	private SetPwdActivity activity;
	private final String password;

	@Override
	public final void onFailure() {
		AppUtils.dismissPropertyDialog(activity.activity);
		AppUtils.showToast(activity.activity, R.string.network_error_message);
	}

	@Override
	public final void onSuccess(List<SortInfo> list) {
		AppUtils.dismissPropertyDialog(activity.activity);
		if ("ok".equals(list.get(0).getSortName())) {
			AppUtils.showToast(activity.activity, "设置密码成功");
			activity.preferences.putString("PKEY_ACCOUT_PASSWORD", password);
			// With this flag true, SetPwdClickListener opens the screen in change mode next time.
			activity.preferences.putBoolean("PKEY_ACCOUT_IS_SET_PWD", true);
			activity.finish();
		} else {
			AppUtils.showMessageDialog(activity.activity, list.get(0).getSortValue());
		}
	}

}
