package com.alvalia.dooiooonline.adapter;

import android.content.Intent;
import android.view.View;

import com.alvalia.dooiooonline.HouseImgPagerActivity;

import java.io.Serializable;

/**
 * On a tap, logs an analytics event and opens the photo pager with the whole photo list, the
 * tapped position and the title.
 */
final class HouseImageClickListener implements View.OnClickListener {

	private HouseDetailsImageAdpater	adapter;
	private final int					position;

	HouseImageClickListener(HouseDetailsImageAdpater houseDetailsImageAdpater, int position) {
		adapter = houseDetailsImageAdpater;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		com.umeng.analytics.MobclickAgent.onEvent(adapter.context, "ershou_details_pic_tap");

		Intent intent = new Intent(adapter.context, HouseImgPagerActivity.class);
		// The cast requires the adapter's list to be Serializable at run time; these extra keys
		// must match the ones HouseImgPagerActivity reads.
		intent.putExtra("IKEY_DETAILS_PHOTO_INFO_LIST", (Serializable) adapter.photos);
		intent.putExtra("IKEY_DETAILS_PHOTO_POS", position);
		intent.putExtra("IKEY_PHOTO_TITLE", adapter.photoTitle);
		adapter.context.startActivity(intent);
	}

}
