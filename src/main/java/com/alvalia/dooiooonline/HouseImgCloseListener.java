/*
 * Click handler that closes the image pager by finishing its HouseImgPagerActivity.
 */
package com.alvalia.dooiooonline;

import android.view.View;

final class HouseImgCloseListener implements View.OnClickListener {
	private HouseImgPagerActivity activity;
	
	HouseImgCloseListener(HouseImgPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
