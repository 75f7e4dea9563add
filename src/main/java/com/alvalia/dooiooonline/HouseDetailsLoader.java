/*
 * Starts loading for the details screen. It sets the collected icon when that is already known,
 * and sends the status, consult-agent and favourite requests only when the network is up. It then
 * reads the cached detail for houseNo.
 */
package com.alvalia.dooiooonline;

import android.text.TextUtils;

import com.alvalia.dooiooonline.util.AppUtils;

final class HouseDetailsLoader implements Runnable {

	private HouseDetailsActivity activity;

	HouseDetailsLoader(HouseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.isCollectedInit) {
			// 如果已经收藏，set为已收藏状态
			activity.handler.sendEmptyMessage(4);
		}
		// 若联网
		if (AppUtils.isNetworkAvailable(activity.activity)) {
			HouseDetailsActivity.loadHouseStatus(activity, activity.houseNo);
			// 联网加载房源数据
			HouseDetailsActivity.loadConsultAgents(activity, activity.houseId);
			// The favourite check is skipped when isCollectedInit already says the house is
			// collected, because message 4 has already been sent.
			if (!activity.isCollectedInit) {
				// 联网验证房源的是否收藏
				HouseDetailsActivity.checkFavourite(activity, activity.houseNo);
			}
		}
		if (TextUtils.isEmpty(activity.houseNo)) {
			AppUtils.showToast(activity.activity, "房源数据ID为空");
			return;
		} else {
			// 缓存数据库加载数据
			activity.loadCachedData(activity.houseNo);
		}

	}

}
