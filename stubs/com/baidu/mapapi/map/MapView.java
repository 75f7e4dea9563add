/*
 * Stand-in for the Baidu map SDK's MapView: a plain View with a flat background (no tiles, no
 * drawing) that owns the stand-in BaiduMap.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
	private final BaiduMap map = new BaiduMap();

	public MapView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(0xEE, 0xEB, 0xE3));
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.rgb(0xEE, 0xEB, 0xE3));
	}

	public BaiduMap getMap() {
		return map;
	}

	/**
	 * Lifecycle calls do nothing here, unlike Baidu's MapView.
	 */
	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}
}
