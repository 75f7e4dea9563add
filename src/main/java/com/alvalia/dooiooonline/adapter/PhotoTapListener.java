package com.alvalia.dooiooonline.adapter;

/**
 * A tap on the photo closes the viewer activity.
 */
final class PhotoTapListener implements uk.co.senab.photoview.g {

	private HouseImgPageAdpater	owner;
	
	PhotoTapListener(HouseImgPageAdpater houseImgPageAdpater) {
		owner = houseImgPageAdpater;
	}

	@Override
	public void a() {
		owner.activity.finish();

	}

}
