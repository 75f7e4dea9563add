/*
 * Opens the house details screen for a call-history row. It passes a HouseListInfo built from the
 * saved record's house id, number and image URL under "IKEY_HOUSE_LIST_INFO".
 */
package com.alvalia.dooiooonline.adapter;

import android.content.Intent;
import android.view.View;

import com.alvalia.dooiooonline.HouseDetailsActivity;
import com.alvalia.dooiooonline.data.entity.HouseListInfo;

final class HouseClickListener implements View.OnClickListener {

	private CallHistoryAdapter	owner;
	private final int			position;

	HouseClickListener(CallHistoryAdapter callHistoryAdapter, int position) {
		owner = callHistoryAdapter;
		this.position = position;
	}


	@Override
	public void onClick(View v) {
		// Looks the record up by the stored position rather than using the record the adapter
		// bound last.
		owner.selectedRecord = owner.records.get(position);

		Intent intent = new Intent(owner.context, HouseDetailsActivity.class);
		HouseListInfo info = new HouseListInfo();
		info.setHouseId(owner.selectedRecord.getHouseId());
		info.setHouseNo(owner.selectedRecord.getHouseNo());
		info.setMainPhotoUrlForList(owner.selectedRecord.getImageUrl());
		intent.putExtra("IKEY_HOUSE_LIST_INFO", info);
		owner.context.startActivity(intent);
	}

}
