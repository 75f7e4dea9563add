package com.alvalia.dooiooonline.adapter;

import android.graphics.Bitmap;

/**
 * Sets the loaded avatar bitmap on the view that the load was started for.
 */
final class AgentAvatarLoadCallback extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

	@Override
	public void onLoadingComplete(String imageUri, android.view.View view, Bitmap loadedImage) {
		// The view passed in is the avatar of the row that started this load.
		((android.widget.ImageView) view).setImageBitmap(loadedImage);
	}

}
