package com.alvalia.dooiooonline.adapter;

import android.graphics.Bitmap;

/**
 * Puts the loaded avatar into the adapter's shared avatarView field.
 */
final class AvatarLoadCallback extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

	private CallHistoryAdapter	owner;

	AvatarLoadCallback(CallHistoryAdapter callHistoryAdapter) {
		owner = callHistoryAdapter;
	}

	@Override
	public void onLoadingComplete(String imageUri, android.view.View view, Bitmap loadedImage) {
		// This targets the view of the last row bound, not necessarily the row that requested the
		// image.
		owner.avatarView.setImageBitmap(loadedImage);
	}

}
