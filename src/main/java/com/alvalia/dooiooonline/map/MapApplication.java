/*
 * Initializes the Baidu map SDK at application start, after AppState's own onCreate.
 */
package com.alvalia.dooiooonline.map;

import com.baidu.mapapi.SDKInitializer;
import com.alvalia.dooiooonline.common.AppState;

public class MapApplication extends AppState {
	@Override
	public void onCreate() {
		super.onCreate(); 
		SDKInitializer.initialize(this);
	}
}
