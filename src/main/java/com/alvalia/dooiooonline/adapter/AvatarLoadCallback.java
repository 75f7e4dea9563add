package com.alvalia.dooiooonline.adapter;

import android.graphics.Bitmap;

/**
 * Puts the loaded avatar into the adapter's shared avatarView field.
 */
final class AvatarLoadCallback implements com.nostra13.universalimageloader.core.assist.b {

	private CallHistoryAdapter	owner;

	AvatarLoadCallback(CallHistoryAdapter callHistoryAdapter) {
		owner = callHistoryAdapter;
	}

	@Override
	public void a(Bitmap loadedImage) {
		// This targets the view of the last row bound, not necessarily the row that requested the
		// image.
		owner.avatarView.setImageBitmap(loadedImage);
	}

}
