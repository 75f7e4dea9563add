/*
 * Logs the outcome of a favourite-add request. The activity passed in is ignored, and neither
 * result changes any state or UI.
 */
package com.alvalia.dooiooonline;

import com.alvalia.dooiooonline.data.entity.NameValueInfo;
import com.alvalia.dooiooonline.task.ListListener;
import com.alvalia.dooiooonline.util.Logger;

import java.util.List;

final class FavoriteAddCallback implements ListListener<NameValueInfo> {

	FavoriteAddCallback(HouseDetailsActivity activity) {}

	@Override
	public final void onFailure() {
		Logger.logError("房源收藏失败");
	}

	@Override
	public final void onSuccess(List<NameValueInfo> infos) {
		Logger.logError("房源收藏成功");
	}
}
