/*
 * Runs deal record UI updates on the handler's thread. Message 1 reads page and totalPage from the
 * first record. Message 0 then sets the pull modes, the empty view and the adapter.
 */
package com.alvalia.dooiooonline;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

final class DealRecordHandler extends Handler {

	private DealRecordActivity activity;

	DealRecordHandler(DealRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0 : // 更新UI
				// Pull-up paging stays on only while page is below totalPage. On the last page only
				// pull-down refresh remains.
				if (activity.page < activity.totalPage) {
					activity.listView.setMode(Mode.BOTH);
				} else {
					activity.listView.setMode(Mode.PULL_FROM_START);
				}
				if (activity.records.isEmpty()) {
					activity.emptyView.setVisibility(View.VISIBLE);
					activity.listView.setVisibility(View.GONE);
				} else {
					activity.emptyView.setVisibility(View.GONE);
					activity.listView.setVisibility(View.VISIBLE);
				}
				activity.adapter.notifyDataSetChanged();
				break;
			case 1 : // 解析页数
				try {
					// The page numbers are carried in the first record's roomType and sortOrder
					// fields. A parse failure or an empty list is caught, so any value already set
					// before the throw is kept.
					activity.page = Integer.parseInt(activity.records.get(0).getRoomType());
					activity.totalPage = Integer.parseInt(activity.records.get(0).getSortOrder());
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			default :
				break;
		}
	}
}
