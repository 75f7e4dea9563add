package com.alvalia.dooiooonline.adapter;

import android.graphics.Bitmap;

/**
 * Sets the loaded avatar bitmap on the view that the load was started for.
 */
final class AgentAvatarLoadCallback extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

	private ConsultAgentAdapter	owner;

	AgentAvatarLoadCallback(ConsultAgentAdapter consultAgentAdpater) {
		owner = consultAgentAdpater;
	}

	@Override
	public void onLoadingComplete(String imageUri, android.view.View view, Bitmap loadedImage) {
		// The view passed in is the row's own avatar, whichever row was bound last.
		((android.widget.ImageView) view).setImageBitmap(loadedImage);
	}

}
