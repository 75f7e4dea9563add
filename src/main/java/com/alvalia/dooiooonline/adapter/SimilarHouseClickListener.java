/*
 * On tap, sets the adapter's houseInfo to the house at the captured position and starts
 * HouseDetailsActivity with it under the extra key IKEY_HOUSE_LIST_INFO, using the adapter's
 * context.
 */
package com.alvalia.dooiooonline.adapter;

import android.content.Intent;
import android.view.View;

import com.alvalia.dooiooonline.HouseDetailsActivity;
import com.alvalia.dooiooonline.util.Logger;

final class SimilarHouseClickListener implements View.OnClickListener {
	
	private SimilarHouseAdapter adapter;
	private final int position;
	
	SimilarHouseClickListener(SimilarHouseAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// Read at tap time, so it is whatever the list holds at that index when the tap happens.
		adapter.houseInfo =  adapter.houseList.get(position);
		Logger.logVerbose("Similar HouseNo : " + adapter.houseInfo.getHouseNo());
		Intent intent = new Intent(adapter.context, HouseDetailsActivity.class);
		// This putExtra overload requires HouseListInfo to be Serializable or Parcelable.
		intent.putExtra("IKEY_HOUSE_LIST_INFO", 
				adapter.houseInfo);
		adapter.context.startActivity(intent);
	}
}
