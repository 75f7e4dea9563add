/*
 * Loads the consult-agent list for the house details screen into the activity's consultAgents list
 * and then refreshes listAdapter.
 */
package com.alvalia.dooiooonline;

import com.alvalia.dooiooonline.task.ListListener;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;
import com.alvalia.dooiooonline.data.entity.ConsultAgentInfo;

import java.util.List;

/**
 * Replaces consultAgents with the latest response. A failure only shows a toast and leaves the
 * previous list in place.
 */
final class AgentConsultCallback implements ListListener<ConsultAgentInfo> {

	private HouseDetailsActivity activity;

	AgentConsultCallback(HouseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure() {
		Logger.logVerbose("加载咨询经纪人数据,失败!");
		AppUtils.showToast(activity.activity, R.string.app_error_toast_load_network_fail);
	}

	@Override
	public final void onSuccess(List<ConsultAgentInfo> agents) {
		Logger.logVerbose("加载咨询经纪人数据,成功!");
		// Because the list is cleared first, an empty response leaves consultAgents empty and does
		// not keep the old agents.
		activity.consultAgents.clear();
		activity.consultAgents.addAll(agents);

		Logger.logVerbose("咨询经纪人数据:" + activity.consultAgents.size());
		// The notify runs only after both clear and addAll have finished, so the refresh sees the
		// whole new list.
		activity.listAdapter.notifyDataSetChanged();
	}

}
