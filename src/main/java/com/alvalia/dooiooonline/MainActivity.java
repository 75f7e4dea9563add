/*
 * Main screen with three tabs in a FragmentTabHost; each tab's fragment, title and icon are taken
 * from parallel arrays by the same index. On creation it compares remote config values with the
 * installed version code and may offer a download dialog. Back needs two presses within two
 * seconds to exit, destroying the activity releases the application's caches, and search keywords
 * arriving through onNewIntent are rebroadcast to the home tab.
 */
package com.alvalia.dooiooonline;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alvalia.dooiooonline.common.BaseFragmentActivity;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;
import com.alvalia.dooiooonline.view.ConfirmDialog;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends BaseFragmentActivity {
	
	private FragmentTabHost tabHost;
	private LayoutInflater inflater;
	private String[] tabTitles;
	/**
	 * tabFragments, tabIcons and the main_tabs_title array are read by the same index, so each
	 * must hold at least as many entries as tabFragments.
	 */
	private Class<?> tabFragments[] = new Class<?>[] {
			TabHomeFragment.class,
			TabAgentFragment.class,
			TabMeFragment.class};
	private int tabIcons[] = new int[] {
			R.drawable.mi_rent_home,
			R.drawable.mi_myagent,
			R.drawable.mi_setting,
	};
	
	private void initTabs() {
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(context, this.getSupportFragmentManager(), R.id.realtabcontent);
        
        inflater = LayoutInflater.from(context);
        tabTitles = getResources().getStringArray(R.array.main_tabs_title);
        int count = tabFragments.length;
        
        for (int i = 0; i < count; i++) {
        	// The title also serves as the tab tag, which MainTabChangeListener receives and
        	// compares with fixed strings to log tab events.
        	TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i]);
        	View view = inflater.inflate(R.layout.each_tab_view, null);
        	
        	ImageView tabIcon = (ImageView) view.findViewById(R.id.tab_icon);
        	TextView tabText = (TextView) view.findViewById(R.id.tab_text);
        	
        	tabIcon.setImageResource(tabIcons[i]);
        	tabText.setTextSize(12);
        	tabText.setText(tabTitles[i]);
        	tabHost.addTab(tabSpec.setIndicator(view), tabFragments[i], null);
        }
        
        tabHost.setOnTabChangedListener(new MainTabChangeListener(this));
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		Runtime rt = Runtime.getRuntime();
        long maxMemory = rt.maxMemory();
        // maxMemory is in bytes, and dividing by 1024*1024 gives megabytes: for example, 268435456
        // is logged as 256M.
        Log.e("d", "App Max memory is ----->" + (int) (maxMemory / (1024 * 1024)) + "M");
		
		initTabs();
		
		boolean mySetForceUpdate = false; // 是否提示更新
		// 是否有更新
		String uIsUpdate = MobclickAgent.getConfigParams(context, "isUpdate");
		Logger.logError("uIsUpdate " + uIsUpdate);
		// The update prompt appears only when the remote "isUpdate" value is exactly "true" and
		// the remote version code is higher than the installed one.
		if("true".equals(uIsUpdate)) { // 有更新时
			int uVersionCode = 0;
			String versionCode = MobclickAgent.getConfigParams(context, "versionCode");
			// An empty remote versionCode leaves uVersionCode at 0. For example, remote 12 against
			// installed 10 gives 10 < 12, so the dialog is shown.
			if(!TextUtils.isEmpty(versionCode)) {
				uVersionCode = Integer.parseInt(versionCode);
			}
			int AppVersionCode = AppUtils.getVersionCode(context, "com.alvalia.dooiooonline");
			Logger.logError("VersionCode:AppVersionCode" + uVersionCode + " : " + AppVersionCode);
			Log.i("homefinder", "VersionCode:AppVersionCode" + uVersionCode + " : " + AppVersionCode);
			if(AppVersionCode < uVersionCode) { // 有新版本
				mySetForceUpdate = true;
			}
		}
		
		if(mySetForceUpdate) {
			ConfirmDialog dialog = new ConfirmDialog(context);
			dialog.setTitle("有新版本啦!");
			String uMessage = MobclickAgent.getConfigParams(context, "updateInfo");
			dialog.setMessage(uMessage);
			dialog.setFirstButton("以后再说", null);
			dialog.setSecondButtonColor(getResources().getColor(R.color.blue));
			dialog.setSecondButton("马上下载", new UpdateDownloadListener(this));
			dialog.show();
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		((MyApplication)this.getApplication()).release();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean handled = true;
		
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			long currentTime = System.currentTimeMillis();
			// lastBackPressTime starts at 0, so the first Back always shows the toast and records
			// the time. A second Back within 2000 ms finishes the activity.
			if ((currentTime - lastBackPressTime) > 2000) {
				AppUtils.showToast(context, "再按一次退出程序");
				lastBackPressTime = currentTime;
				break;
			}
			this.finish();
		default:
			handled = super.onKeyUp(keyCode, event);
		}
		
		return handled;
	}
	
	/**
	 * Time of the last Back press that showed the exit toast, in milliseconds since the epoch.
	 */
	private long lastBackPressTime = 0;
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		String propertyName = intent.getStringExtra("IKEY_PROPERTY_NAME");
	    boolean comeSearch = intent.getBooleanExtra("IKEY_COME_SEARCH", false);
	    
	    Logger.logVerbose("onNewIntent... keyword=" + propertyName + "||search=" + comeSearch);
	    
	    // Only intents flagged as coming from search are forwarded. The keyword goes out in a
	    // broadcast with action AKEY_MAIN_TO_HOME, and it is null when the search screen asked for
	    // all houses.
	    if (comeSearch) {
	        // 表示是通过搜索界面传值过来的
	        Intent i = new Intent();
	        i.putExtra("IKEY_PROPERTY_NAME", propertyName);
	        i.putExtra("IKEY_COME_SEARCH", comeSearch);
	        i.setAction("AKEY_MAIN_TO_HOME");
	        sendBroadcast(i);
	    }
	}
	
}
