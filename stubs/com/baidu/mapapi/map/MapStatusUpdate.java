/*
 * Stand-in for the Baidu map SDK's MapStatusUpdate: a change to the map's centre and/or zoom,
 * made by MapStatusUpdateFactory and applied by BaiduMap.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
	final LatLng target;
	final boolean hasZoom;
	final float zoom;

	MapStatusUpdate(LatLng target, boolean hasZoom, float zoom) {
		this.target = target;
		this.hasZoom = hasZoom;
		this.zoom = zoom;
	}
}
