package com.alvalia.dooiooonline.adapter;

import android.graphics.Bitmap;

/**
 * Puts the loaded avatar into the view that the load was started for.
 */
final class AvatarLoadCallback extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

	@Override
	public void onLoadingComplete(String imageUri, android.view.View view, Bitmap loadedImage) {
		// The view passed in is the avatar of the row that started this load.
		((android.widget.ImageView) view).setImageBitmap(loadedImage);
	}

}
