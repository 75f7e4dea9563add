/*
 * Stand-in for the Baidu map SDK's GeoCoder: no lookup is made. reverseGeoCode answers, on the
 * main Looper, with the point it was given and NO_ERROR. Nothing is delivered after destroy().
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

public class GeoCoder {
	private OnGetGeoCoderResultListener listener;

	private GeoCoder() {
	}

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public void reverseGeoCode(ReverseGeoCodeOption option) {
		new Handler(Looper.getMainLooper()).post(
				new ReverseGeoCodeDelivery(this, new ReverseGeoCodeResult(option.location)));
	}

	public void destroy() {
		listener = null;
	}

	private static final class ReverseGeoCodeDelivery implements Runnable {
		private final GeoCoder coder;
		private final ReverseGeoCodeResult result;

		ReverseGeoCodeDelivery(GeoCoder coder, ReverseGeoCodeResult result) {
			this.coder = coder;
			this.result = result;
		}

		@Override
		public void run() {
			OnGetGeoCoderResultListener listener = coder.listener;
			if (listener != null) {
				listener.onGetReverseGeoCodeResult(result);
			}
		}
	}
}
