/*
 * Hands both outcomes of a list request to the owning AccoutActivity's logoutTask, so that step
 * runs whether the request succeeded or failed; the returned list is ignored.
 */
package com.alvalia.dooiooonline.login;

import java.util.List;

import com.alvalia.dooiooonline.data.entity.SortInfo;
import com.alvalia.dooiooonline.task.ListListener;

/**
 * 请求结束后无论成功失败都刷新数据
 */
final class AccoutReLoginCallback implements ListListener<SortInfo> {

	private AccoutActivity activity;
	
	AccoutReLoginCallback(AccoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure() {
		activity.logoutTask();
	}

	@Override
	public final void onSuccess(List<SortInfo> list) {
		activity.logoutTask();
	}
	
}
