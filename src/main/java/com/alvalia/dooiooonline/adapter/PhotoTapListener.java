/*
 * Closes the full-screen photo viewer when the user taps on the displayed image itself.
 */
package com.alvalia.dooiooonline.adapter;

final class PhotoTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {

	private HouseImgPageAdpater	owner;
	
	PhotoTapListener(HouseImgPageAdpater houseImgPageAdpater) {
		owner = houseImgPageAdpater;
	}

	@Override
	public void onPhotoTap(android.view.View view, float x, float y) {
		owner.activity.finish();

	}

}
