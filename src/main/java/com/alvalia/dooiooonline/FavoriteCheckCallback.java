/*
 * Sets isCollected from a favourite-check reply, then sends handler message 4 (collected) or 5
 * (not collected) to change the collect button icon.
 */
package com.alvalia.dooiooonline;

import com.alvalia.dooiooonline.data.entity.NameValueInfo;
import com.alvalia.dooiooonline.task.ListListener;
import com.alvalia.dooiooonline.util.Logger;

import java.util.List;

/**
 * A first entry whose value (the reply's "result") is "true" means the house is collected.
 */
final class FavoriteCheckCallback implements ListListener<NameValueInfo> {

	private HouseDetailsActivity activity;

	FavoriteCheckCallback(HouseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure() {
		// A failed request counts as not collected, so the button shows the normal icon instead of
		// staying unset.
		activity.isCollected = false;
		Logger.logVerbose("房源没有收藏");
		activity.handler.sendEmptyMessage(5);
	}

	@Override
	public final void onSuccess(List<NameValueInfo> infos) {
		if (infos.size() > 0 && "true".equals(infos.get(0).getValue())) {
			activity.isCollected = true;
			Logger.logError("房源已经收藏");
			activity.handler.sendEmptyMessage(4);
		} else {
			activity.isCollected = false;
			Logger.logVerbose("房源没有收藏");
			activity.handler.sendEmptyMessage(5);
		}
	}

}
