/*
 * Stand-in for the Baidu map SDK's MarkerOptions: a marker's position and icon; the position can
 * be read back with getPosition().
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
	private LatLng position;
	private BitmapDescriptor icon;

	public MarkerOptions() {
	}

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	/** For tests: where the marker sits. */
	public LatLng getPosition() {
		return position;
	}
}
