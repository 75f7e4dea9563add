package com.alvalia.dooiooonline.adapter;

import android.graphics.Bitmap;

/**
 * Puts the loaded avatar into the view that the load was started for.
 */
final class AvatarLoadCallback extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

	private CallHistoryAdapter	owner;

	AvatarLoadCallback(CallHistoryAdapter callHistoryAdapter) {
		owner = callHistoryAdapter;
	}

	@Override
	public void onLoadingComplete(String imageUri, android.view.View view, Bitmap loadedImage) {
		// The view passed in is the row's own avatar, whichever row was bound last.
		((android.widget.ImageView) view).setImageBitmap(loadedImage);
	}

}
