/*
 * Lists the agents a user can call from a house detail page. Each row shows the agent's photo,
 * name and description. Its call button gets an AgentClickListener, which reads this adapter's
 * fields: the dialog to dismiss, the cache to save through, and the house data given by
 * setHouseInfo. A call record therefore carries whatever house data was set last before the tap.
 */
package com.alvalia.dooiooonline.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.cache.DataCache;
import com.alvalia.dooiooonline.cache.RecordCache;
import com.alvalia.dooiooonline.common.BaseListAdapter;
import com.alvalia.dooiooonline.data.entity.ConsultAgentInfo;
import com.alvalia.dooiooonline.data.entity.DetailHouseInfo;
import com.alvalia.dooiooonline.db.entity.CallHistoryInfo;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;
import com.alvalia.dooiooonline.view.CircleImageView;
import com.alvalia.dooiooonline.view.DetailListView;

import java.util.List;

/**
 * 查看详情页面中选择客服的列表
 */
public final class ConsultAgentAdapter extends BaseListAdapter {

	DataCache<CallHistoryInfo>		cache;
	List<ConsultAgentInfo>	agents;
	ConsultAgentInfo		agent;

	CircleImageView					avatarView;

	// 在列表中点击客服时需要要存放房源传过来的数据到数据库中
	String							houseId;
	String							houseNo;
	String							imageUrl;
	DetailHouseInfo					houseInfo;

	
	
	/**
	 * The dialog holding this list; AgentClickListener dismisses it before dialling.
	 */
	DetailListView					agentListDialog;

	public ConsultAgentAdapter(Context context, List<ConsultAgentInfo> agents,DetailListView agentListDialog
								) {
		super(context);
		this.agents = agents;
		cache = new RecordCache(context);
		this.agentListDialog = agentListDialog;
	}

	/**
	 * Call this before any agent is tapped; until then the four house fields are null and the
	 * saved call record gets nulls. The values are also logged.
	 */
	public final void setHouseInfo(String houseId, String houseNo, String imageUrl,
									DetailHouseInfo houseInfo) {
		this.houseId = houseId;
		this.houseNo = houseNo;
		this.imageUrl = imageUrl;

		this.houseInfo = houseInfo;

		Logger.logError("ConsultAgentAdpater --->houseId=" + houseId + "||houseNo=" + houseNo
						+ "||imageUrl=" + imageUrl);
	}

	@Override
	public int getCount() {
		return agents.size();
	}

	@Override
	public Object getItem(int position) {
		return agents.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_consult_agent, null);
		}

		// Overwritten on every bind, so it names the last row drawn; the click listener sets it
		// again from its own position.
		agent = agents.get(position);

		// Shared field, holding the view bound most recently; the avatar callback writes to the
		// view it is handed.
		avatarView = (CircleImageView) AppUtils.findViewCached(convertView, R.id.image_view_avatar);

		AppUtils.displayImageWithListener(agent.getPhotoMiddle(), avatarView,
											R.drawable.ic_avatar_default_medium, false,
											new AgentAvatarLoadCallback());

		TextView nameView = (TextView) AppUtils.findViewCached(convertView, R.id.text_view_name);

		// 经纪人信息
		TextView infoView = (TextView) AppUtils.findViewCached(convertView,
																R.id.text_view_agent_info);

		ImageButton button = (ImageButton) AppUtils.findViewCached(convertView, R.id.button_call);
		// The listener holds the position rather than the agent, and reads agents only when
		// tapped.
		button.setOnClickListener(new AgentClickListener(this, position));

		// 设置值
		nameView.setText(agent.getUserName());
		infoView.setText(agent.getDescription());

		return convertView;
	}

}
