package com.alvalia.dooiooonline;

import android.text.TextUtils;

import com.alvalia.dooiooonline.cache.CacheCallback;
import com.alvalia.dooiooonline.db.entity.CacheHouseInfo;

import java.util.List;

/**
 * A cached entry shows its stored detail text. An empty cache falls back to loading from the
 * network by houseNo.
 */
final class CacheHouseCallback implements CacheCallback<CacheHouseInfo> {

	private HouseDetailsActivity activity;
	private final String houseNo;

	CacheHouseCallback(HouseDetailsActivity activity, String houseNo) {
		this.activity = activity;
		this.houseNo = houseNo;
	}

	@Override
	public final void onError(Object data) {
		// onError receives the cached row itself. An empty value shows nothing and does not fall
		// back to the network.
		String value = ((CacheHouseInfo) data).getValue();
		if (!TextUtils.isEmpty(value)) {
			activity.showHouseDetail(value);
		}
	}

	@Override
	public final void onEmpty() {
		activity.loadNetworkData(houseNo);
	}

	@Override
	public final void onLoaded(List<CacheHouseInfo> values) {
		// do nothing
	}
}
