/*
 * Handles a tap on an agent's call button: it closes the agent list, saves the chosen agent as a
 * call-history entry tied to the house the adapter was given, then dials the agent.
 */
package com.alvalia.dooiooonline.adapter;

import android.view.View;

import com.alvalia.dooiooonline.data.entity.AgentLookInfo;
import com.alvalia.dooiooonline.db.entity.CallHistoryInfo;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;

final class AgentClickListener implements View.OnClickListener {

	private ConsultAgentAdapter	owner;
	private final int			position;

	AgentClickListener(ConsultAgentAdapter consultAgentAdpater, int position) {
		owner = consultAgentAdpater;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		owner.agentListDialog.dismiss();

		owner.agent = owner.agents.get(position);

		AgentLookInfo agentInfo = new AgentLookInfo();
		agentInfo.setUserCode(owner.agent.getUserCode());
		agentInfo.setLookUserName(owner.agent.getUserName());
		agentInfo.setHostNumber(owner.agent.getHostNumber());
		agentInfo.setExtId(owner.agent.getExtId());
		// Both photo sizes take the same middle-size URL; CallHistoryAdapter later shows the
		// 150x200 field as the row avatar.
		agentInfo.setFullEmployeePhotoUrl60x80(owner.agent.getPhotoMiddle());
		agentInfo.setFullEmployeePhotoUrl150x200(owner.agent.getPhotoMiddle());

		Logger.logDebug("ConsultAgentAdpater --->houseId=" + owner.houseId + "||houseNo="
						+ owner.houseNo + "||imageUrl=" + owner.imageUrl);

		CallHistoryInfo record = AppUtils.createCallHistory(owner.houseId, owner.houseNo, owner.imageUrl,
				owner.houseInfo, agentInfo);
		// RecordCache saves on its own thread, so dialling below does not wait for the write.
		owner.cache.save(record);

		AppUtils.callPhone(owner.context, owner.agent.getHostNumber()+","+owner.agent.getExtId());
	}

}
