/*
 * Click handler for the search-all-houses row: it logs an analytics event and opens the home
 * screen with a null keyword, so no search term is sent.
 */
package com.alvalia.dooiooonline;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

// 检索房源中心 传递null
final class SearchAllHouseListener implements View.OnClickListener {
	private MainSearchActivity activity;
	
	SearchAllHouseListener(MainSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		MobclickAgent.onEvent(activity.activity,
				"ershou_search_tap_allErshoufang");
		activity.openHomeWithKeyword(null);
	}

}
