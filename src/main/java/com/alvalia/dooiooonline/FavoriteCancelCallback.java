/*
 * Logs the outcome of a favourite-cancel request without touching the activity.
 */
package com.alvalia.dooiooonline;

import com.alvalia.dooiooonline.data.entity.NameValueInfo;
import com.alvalia.dooiooonline.task.ListListener;
import com.alvalia.dooiooonline.util.Logger;

import java.util.List;

final class FavoriteCancelCallback implements ListListener<NameValueInfo> {

	FavoriteCancelCallback(HouseDetailsActivity activity) {}

	@Override
	public final void onFailure() {
		Logger.logError("取消房源收藏失败");
	}

	@Override
	public final void onSuccess(List<NameValueInfo> infos) {
		// Success needs the first entry's value to be "ok". An empty list or any other value logs
		// a failure.
		if (infos.size() > 0 && "ok".equals(infos.get(0).getValue())) {
			Logger.logError("取消房源收藏成功");
		} else {
			Logger.logError("取消房源收藏失败");
		}
	}
}
