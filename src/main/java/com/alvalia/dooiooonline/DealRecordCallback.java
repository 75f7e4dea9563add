/*
 * Applies the results of a deal record load to DealRecordActivity. Its loading flag tells a
 * pull-up page append apart from a pull-down refresh.
 */
package com.alvalia.dooiooonline;

import com.alvalia.dooiooonline.data.entity.SearchInfo;
import com.alvalia.dooiooonline.task.ListListener;
import com.alvalia.dooiooonline.util.Logger;

import java.util.List;

final class DealRecordCallback implements ListListener<SearchInfo> {

	private DealRecordActivity activity;

	DealRecordCallback(DealRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure() {
		Logger.logVerbose("加载成交记录失败！");
		if (activity.loading) {
			// A failed pull-up undoes its page increment, for example page 3 back to 2, so the
			// next pull-up asks for that page again.
			activity.page--;
			activity.loading = false;
		}
		activity.listView.onRefreshComplete();
	}

	@Override
	public final void onSuccess(List<SearchInfo> infos) {
		Logger.logError("加载成交记录成功！");
		activity.listView.onRefreshComplete();
		if (!activity.loading) {
			activity.records.clear();
			// Message 1 is queued before message 0, so the page counts are parsed before the list
			// redraws.
			activity.handler.sendEmptyMessage(1);
		} else {
			activity.loading = false;
		}
		activity.records.addAll(infos);
		activity.handler.sendEmptyMessage(0);
	}
}
