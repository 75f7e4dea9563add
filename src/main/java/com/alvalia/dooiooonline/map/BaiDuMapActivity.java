/*
 * Shows one house's position on a Baidu map. onCreate sets up the map at zoom level 15 and reads a
 * DetailHouseInfo extra, which supplies the title, region and address texts and the coordinates.
 * It then starts a reverse geocode of that point. The GeoCoder answers asynchronously through this
 * activity's listener methods, which replace any overlay with one marker at the returned location
 * and center the map there. The activity forwards its pause, resume and destroy calls to the
 * MapView, and onDestroy releases the GeoCoder.
 */
package com.alvalia.dooiooonline.map;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.common.BaseActivity;
import com.alvalia.dooiooonline.data.entity.DetailHouseInfo;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;

public class BaiDuMapActivity extends BaseActivity implements
		OnGetGeoCoderResultListener {
	private MapView mapView;
	private BaiduMap baiduMap = null;
	private ImageButton backButton;
	private TextView titleText, regionText, addressText;
	/**
	 * Created in onCreate and released in onDestroy; its results arrive through the listener
	 * methods below.
	 */
	private GeoCoder geoCoder = null;

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();

	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		mapView.onDestroy();
		geoCoder.destroy();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baidu_map);

		mapView = (MapView) findViewById(R.id.map);
		baiduMap = mapView.getMap();

		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		titleText = (TextView) findViewById(R.id.property_name);
		regionText = (TextView) findViewById(R.id.plate_name);
		addressText = (TextView) findViewById(R.id.address_name);
		baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15));
		backButton.setOnClickListener(new FinishClickListener(this));
		DetailHouseInfo detailHouseInfo = (DetailHouseInfo) getIntent()
				.getSerializableExtra("IKEY_DETAIL_HOUSE_INFO");
		// Fallback point for when the intent carries no house info or a coordinate string fails
		// AppUtils.isNotNullString; each coordinate is replaced on its own.
		double latitude = 39.914888;
		double longitutde = 116.403874;
		if (detailHouseInfo != null) {
			String longitudeStr = detailHouseInfo.getLongitude();
			String latitudeStr = detailHouseInfo.getLatitude();
			// A non-numeric string makes Double.parseDouble throw NumberFormatException, which
			// propagates out of onCreate.
			if (AppUtils.isNotNullString(longitudeStr))
				longitutde = Double.parseDouble(longitudeStr);
			if (AppUtils.isNotNullString(latitudeStr))
				latitude = Double.parseDouble(latitudeStr);
			Logger.logError("latitude:longitude= " + latitudeStr + " : "
					+ longitudeStr);
			titleText.setText(detailHouseInfo.getPropertyName());
			// Joins district and plate with one space, e.g. "A B"; a null part shows as "null"
			// through string concatenation.
			regionText.setText(detailHouseInfo.getDistrictName() + " " + detailHouseInfo.getPlateName());
			addressText.setText(detailHouseInfo.getPropertyAddress());
		}
		LatLng latlng = new LatLng(latitude, longitutde);

		// Asynchronous: the marker is placed only when onGetReverseGeoCodeResult is called back.
		geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latlng));

	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {
			AppUtils.showToast(activity, "\u62b1\u6b49\uff0c\u672a\u80fd\u627e\u5230\u7ed3\u679c");
			return;
		}
		baiduMap.clear();
		baiduMap.addOverlay(new MarkerOptions().position(result.getLocation())
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.position)));
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result
				.getLocation()));

	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// A null result or any error code shows a toast and leaves the map unchanged.
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {
			AppUtils.showToast(activity, "\u62b1\u6b49\uff0c\u672a\u80fd\u627e\u5230\u7ed3\u679c");
			return;
		}
		// clear() removes the previous marker, so the map holds only this one; setMapStatus then
		// recenters the map without animation.
		baiduMap.clear();
		baiduMap.addOverlay(new MarkerOptions().position(result.getLocation())
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.position)));
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result
				.getLocation()));

	}

}
