/*
 * Stand-in for the Baidu map SDK's BaiduMap: it draws nothing but keeps the map state (centre,
 * zoom, overlays) so the screen's effect can be checked through getCenter/getZoom/getOverlays.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
	private LatLng center;
	private float zoom = 12;
	private final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();

	BaiduMap() {
	}

	public void animateMapStatus(MapStatusUpdate update) {
		// Applied at once, unlike Baidu's map, which animates there.
		setMapStatus(update);
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update.target != null) {
			center = update.target;
		}
		if (update.hasZoom) {
			zoom = update.zoom;
		}
	}

	public void clear() {
		overlays.clear();
	}

	public void addOverlay(OverlayOptions options) {
		overlays.add(options);
	}

	/** For tests: the current centre, or null if none was set. */
	public LatLng getCenter() {
		return center;
	}

	/** For tests: the current zoom level. */
	public float getZoom() {
		return zoom;
	}

	/** For tests: the overlays added since the last clear(), oldest first. */
	public List<OverlayOptions> getOverlays() {
		return Collections.unmodifiableList(new ArrayList<OverlayOptions>(overlays));
	}
}
