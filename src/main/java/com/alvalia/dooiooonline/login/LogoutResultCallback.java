/*
 * Handles the reply to a logout request from AccoutActivity. The progress dialog is always closed.
 * An "ok" status clears the agent login flag, the stored password, the token and the login and
 * password-set flags, then finishes the screen. Any other status shows the server's message, and a
 * network failure shows a toast.
 */
package com.alvalia.dooiooonline.login;

import java.util.List;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.data.entity.SortInfo;
import com.alvalia.dooiooonline.task.ListListener;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.view.PrefsCache;

/**
 * 退出登录回调
 */
final class LogoutResultCallback implements ListListener<SortInfo> {
	
	private AccoutActivity activity;
	
	LogoutResultCallback(AccoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure() {
		AppUtils.dismissPropertyDialog(activity.activity);
		AppUtils.showToast(activity.activity, R.string.network_error_message);
	}

	@Override
	public final void onSuccess(List<SortInfo> list) {
		AppUtils.dismissPropertyDialog(activity.activity);

		// 清除账号缓存数据
		if ("ok".equals(list.get(0).getSortName())) {
			// This flag goes through putBooleanCache on the activity's preferences, while the
			// account fields below are written through a new PrefsCache instance.
			activity.preferences.putBooleanCache("GKEY_IS_LOGIN_AGENT", false);
			// 清空本地账号信息
			PrefsCache loginCache = new PrefsCache(activity.activity);
			loginCache.putString("PKEY_ACCOUT_PASSWORD", "");
			loginCache.putBoolean("PKEY_ACCOUT_IS_LOGIN", false);
			loginCache.putString("PKEY_ACCOUT_TOKEN", "");
			loginCache.putBoolean("PKEY_ACCOUT_IS_SET_PWD", false);

			AppUtils.showToast(activity.activity, "退出登录成功");
			activity.finish();
		} else {
			AppUtils.showMessageDialog(activity.activity, list.get(0).getSortValue());
		}
	}
}
