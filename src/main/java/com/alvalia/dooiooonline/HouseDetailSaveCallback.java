/*
 * Handles the house detail download. On failure it shows a network toast. On success it logs an
 * analytics event, saves the raw reply through cacheDao as a TYPE_HOUSE_DETAIL entry, and then
 * renders it.
 */
package com.alvalia.dooiooonline;

import com.alvalia.dooiooonline.db.entity.CacheHouseInfo;
import com.alvalia.dooiooonline.task.StringListener;
import com.alvalia.dooiooonline.util.Logger;
import com.alvalia.dooiooonline.util.AppUtils;
import com.umeng.analytics.MobclickAgent;

final class HouseDetailSaveCallback implements StringListener {

	private HouseDetailsActivity activity;
	private final String houseNo;

	HouseDetailSaveCallback(HouseDetailsActivity activity, String houseNo) {
		this.activity = activity;
		this.houseNo = houseNo;
	}

	@Override
	public final void onFailure() {
		Logger.logVerbose("加载详情页数据,失败!");
		// On failure nothing is saved or shown, so any cached detail already on screen stays as it
		// is.
		AppUtils.showToast(activity.activity, R.string.app_error_toast_load_network_fail);
	}

	@Override
	public final void onSuccess(String result) {
		Logger.logVerbose("加载详情页数据,成功!");
		MobclickAgent.onEvent(activity.activity, "ershou_details_load_suc");
		// 缓存数据
		CacheHouseInfo.CacheHouseType type = CacheHouseInfo.CacheHouseType.TYPE_HOUSE_DETAIL;
		CacheHouseInfo info = new CacheHouseInfo();
		// The house id comes from the activity. The callback's own houseNo becomes both the house
		// number and the cache key.
		info.setHouseId(activity.houseId);
		info.setHouseNo(houseNo);
		info.setImageUrl(activity.mainPhotoUrl);
		info.setType(type.toString());
		info.setKey(houseNo);
		info.setValue(result);
		info.setCollect(0);
		info.setTime(System.currentTimeMillis());
		activity.cacheDao.save(info);
		// The save runs before showHouseDetail, so the reply is already cached even if rendering
		// it fails.
		activity.showHouseDetail(result);
	}
}
