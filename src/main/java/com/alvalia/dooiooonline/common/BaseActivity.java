/*
 * Base screen that adds itself to ActivityCollector on creation and leaves it on destruction,
 * reports resume and pause to Umeng analytics, and swaps the default transitions for custom slide
 * animations.
 */
package com.alvalia.dooiooonline.common;

import android.app.Activity;
import android.os.Bundle;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.util.ActivityCollector;
import com.alvalia.dooiooonline.util.ActivityStack;
import com.alvalia.dooiooonline.view.PrefsCache;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity {

	protected Gson gson = new Gson();
	public Activity activity;
	public PrefsCache preferences;

	@Override
	public void finish() {
		super.finish();
		// overridePendingTransition must follow finish to replace the closing animation with the
		// back animations.
		overridePendingTransition(R.anim.backin, R.anim.backout);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = new PrefsCache(this);
		activity = this;
		// Registration lets ActivityCollector.finishAll close this screen along with the others.
		ActivityCollector.add(activity);
		MobclickAgent.updateOnlineConfig(activity);
		overridePendingTransition(R.anim.slide_in_right,
				R.anim.no_anim_used);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Destroyed activities leave both lists, so the lists hold no dead screens.
		ActivityCollector.remove(activity);
		ActivityStack.remove(activity);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(activity);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(activity);
	}
}
