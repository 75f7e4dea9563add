/*
 * Handles a tap on an agent row's call button. It takes the agent at the captured position from
 * the adapter, sends two analytics events, and saves a call-history entry built from the adapter's
 * house fields and that agent. It then dials the agent. The house fields are null until
 * setHouseInfo has run, and nulls are then passed into the record.
 */
package com.alvalia.dooiooonline.adapter;

import android.view.View;

import com.alvalia.dooiooonline.db.entity.CallHistoryInfo;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;

final class AgentCallClickListener implements View.OnClickListener {
	
	private RoomRecordAdapter adapter;
	private final int position;
	
	AgentCallClickListener(RoomRecordAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		// Overwrites the adapter's shared agentLookInfo, which getView also reassigns for each
		// row, so the agent at this listener's position is used rather than the last row bound.
		adapter.agentLookInfo = adapter.agentLookList.get(position);
		com.umeng.analytics.MobclickAgent.onEvent(adapter.context, "ershou_details_recentvisits_tap_call");
		com.umeng.analytics.MobclickAgent.onEvent(adapter.context, "ershou_details_agentsList_tap_call");
		
		Logger.logDebug("RoomRecordAdpater --->houseId=" + adapter.houseId
				+ "||houseNo=" + adapter.houseNo + "||imageUrl=" + adapter.imageUrl);

		CallHistoryInfo historyInfo = AppUtils.createCallHistory(
				adapter.houseId, adapter.houseNo, adapter.imageUrl, 
				adapter.detailHouseInfo, adapter.agentLookInfo);
		adapter.recordRepository.save(historyInfo);

		// The dial string is the host number and the extension id joined by a comma, e.g. host
		// "4008" and ext "123" give "4008,123".
		AppUtils.callPhone(adapter.context, adapter.agentLookInfo.getHostNumber() + "," 
				+ adapter.agentLookInfo.getExtId());
	}
}
