/*
 * Lists agents who viewed a house, each row with a round photo, name, viewing date and call
 * button. The fields set by setHouseInfo and the record cache are package-private, so
 * AgentCallClickListener can build and save a call-history entry on tap. AgentPhotoLoadListener
 * writes into agentPhotoView. getView reassigns agentLookInfo and agentPhotoView on every bind, so
 * they hold the last bound row until a tap overwrites agentLookInfo.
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
import com.alvalia.dooiooonline.data.entity.AgentLookInfo;
import com.alvalia.dooiooonline.data.entity.DetailHouseInfo;
import com.alvalia.dooiooonline.db.entity.CallHistoryInfo;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;
import com.alvalia.dooiooonline.view.CircleImageView;

import java.util.List;

public final class RoomRecordAdapter extends BaseListAdapter {

	/**
	 * Shared with the listeners: either the last row bound or the last agent tapped.
	 */
	AgentLookInfo agentLookInfo;
	List<AgentLookInfo> agentLookList;
	
	CircleImageView agentPhotoView;
	
	String houseId;
	String houseNo;
	String imageUrl;
	DetailHouseInfo detailHouseInfo;

	/**
	 * Built once per adapter from the context; each call tap saves a record through it.
	 */
	DataCache<CallHistoryInfo> recordRepository;

	public RoomRecordAdapter(Context context, List<AgentLookInfo> agentLookList) {
		super(context);
		this.agentLookList = agentLookList;
		
		recordRepository = new RecordCache(context);
	}

	/**
	 * Stores the house details that later call records are built from.
	 */
	public void setHouseInfo(String houseId, String houseNo, String imageUrl, DetailHouseInfo dbDetailHouseInfo) {
		
		this.houseId = houseId;
		this.houseNo = houseNo;
		this.imageUrl = imageUrl;
		this.detailHouseInfo = dbDetailHouseInfo;
		Logger.logError("RoomRecordAdpater --->houseId=" + houseId
				+ "||houseNo=" + houseNo + "||imageUrl=" + imageUrl);
	}

	@Override
	public int getCount() {
		return agentLookList.size();
	}

	@Override
	public Object getItem(int position) {
		return agentLookList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			// This adapter uses no tag holder; each bind looks views up through
			// AppUtils.findViewCached.
			convertView = inflater.inflate(R.layout.item_lv_agent_info, null);
		}
		
		agentLookInfo = agentLookList.get(position);
		agentPhotoView = (CircleImageView) AppUtils.findViewCached(convertView, R.id.item_iv_agent);
		// Loads the photo with the circle placeholder, and the listener sets the bitmap into
		// agentPhotoView when loading completes.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(agentLookInfo.getFullEmployeePhotoUrl60x80(), 
				agentPhotoView, AppUtils.buildDisplayOptions(R.drawable.image_loading_circle, true), 
				new AgentPhotoLoadListener(RoomRecordAdapter.this));
		
		TextView agentNameView = (TextView)AppUtils.findViewCached(convertView, R.id.item_tv_agent_name);
		TextView agentDateView = (TextView) AppUtils.findViewCached(convertView, R.id.item_tv_agent_date);
		
		ImageButton callButton = (ImageButton) AppUtils.findViewCached(convertView, R.id.item_ib_call_agent);
		
		// A fresh listener for each bind captures this row's position, so a recycled button acts
		// for the row it now shows.
		callButton.setOnClickListener(new AgentCallClickListener(RoomRecordAdapter.this, position));
		
		agentNameView.setText(agentLookInfo.getLookUserName());
		// The date uses the pattern MM月dd日, e.g. "03月15日 陪客户看过此房".
		agentDateView.setText(AppUtils.formatTimestamp(agentLookInfo.getLookTime(), "MM月dd日")
				+ " 陪客户看过此房");
		return convertView;
	}
}
