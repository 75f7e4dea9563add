package com.alvalia.dooiooonline.adapter;

/**
 * The exit gesture also closes the viewer activity.
 */
final class PhotoExitListener implements uk.co.senab.photoview.h {

	private HouseImgPageAdpater	owner;

	PhotoExitListener(HouseImgPageAdpater houseImgPageAdpater) {
		owner = houseImgPageAdpater;
	}

	@Override
	public void a() {
		owner.activity.finish();

	}

}
