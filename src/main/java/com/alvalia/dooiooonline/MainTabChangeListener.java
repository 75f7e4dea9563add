/*
 * Tab-change listener that logs a MobclickAgent analytics event for each of three known tab titles
 * and ignores any other title. Matching uses exact strings, so the titles in the tab resource must
 * equal these literals for events to be logged.
 */
package com.alvalia.dooiooonline;

import android.widget.TabHost;

import com.umeng.analytics.MobclickAgent;

// tab各个点点击时的逻辑
final class MainTabChangeListener implements TabHost.OnTabChangeListener {
	private MainActivity activity;
	
	MainTabChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTabChanged(String title) {
		if (title.equals("二手房")) {
			MobclickAgent.onEvent(activity.context, "tabbar_tap_ershoufang");
		} else if (title.equals("专属经纪人")) {
			MobclickAgent.onEvent(activity.context, "tabbar_tap_myagent");
		} else if (title.equals("我")) {
			MobclickAgent.onEvent(activity.context, "tabbar_tap_me");
		}
	}

}
