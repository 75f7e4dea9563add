/*
 * Turns pull gestures on the deal record list into loads. A pull-down refetches using
 * buildHouseSoldUrl for the property, and a pull-up requests the next page of the paginate URL.
 */
package com.alvalia.dooiooonline;

import android.widget.ListView;

import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private DealRecordActivity activity;

	PullRefreshListener(DealRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loading = false;
		activity.loadDealRecords(AppUtils.buildHouseSoldUrl(activity.propertyId));
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// page is increased and loading set to true before the request. DealRecordCallback then
		// appends on success and rolls page back on failure.
		activity.page++;
		activity.loading = true;
		Logger.logError("上拉分页："+activity.page);
		activity.loadDealRecords(new StringBuilder("http://service.example/")
				.append("property/").append(activity.propertyId).append("/housesold/paginate?pageNo=")
				.append(activity.page).toString());
	}
}
