/*
 * Redials the agent of a call-history row. It stamps the record with the current time, saves it,
 * dials host number and extension, and broadcasts "AKEY_CALL_HIS_REFRESH" so the list can reload.
 */
package com.alvalia.dooiooonline.adapter;

import android.content.Intent;
import android.view.View;

import com.alvalia.dooiooonline.util.AppUtils;

final class RedialClickListener implements View.OnClickListener {

	private CallHistoryAdapter	owner;
	private final int			position;

	RedialClickListener(CallHistoryAdapter callHistoryAdapter, int position) {
		owner = callHistoryAdapter;
		this.position = position;
	}


	@Override
	public void onClick(View v) {
		com.umeng.analytics.MobclickAgent.onEvent(owner.context, "me_profile_tap_logout");
		owner.selectedRecord = owner.records.get(position);
		// The new time moves the entry to today and keeps it inside the two-week window that
		// LoadRecordsTask prunes by.
		owner.selectedRecord.setTime(System.currentTimeMillis());

		owner.cache.save(owner.selectedRecord);

		AppUtils.callPhone(owner.context, owner.selectedRecord.getAgentInfo().getHostNumber()+","+owner.selectedRecord.getAgentInfo().getExtId());
		
		Intent intent = new Intent("AKEY_CALL_HIS_REFRESH");
		owner.context.sendBroadcast(intent);
	}

}
