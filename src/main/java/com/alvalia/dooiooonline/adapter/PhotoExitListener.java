/*
 * Closes the full-screen photo viewer when the user taps the PhotoView outside the displayed
 * image.
 */
package com.alvalia.dooiooonline.adapter;

final class PhotoExitListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {

	private HouseImgPageAdpater	owner;

	PhotoExitListener(HouseImgPageAdpater houseImgPageAdpater) {
		owner = houseImgPageAdpater;
	}

	@Override
	public void onViewTap(android.view.View view, float x, float y) {
		owner.activity.finish();

	}

}
