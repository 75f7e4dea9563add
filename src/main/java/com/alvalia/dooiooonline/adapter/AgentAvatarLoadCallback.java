package com.alvalia.dooiooonline.adapter;

import android.graphics.Bitmap;

/**
 * Sets the loaded avatar bitmap on the adapter's current avatarView.
 */
final class AgentAvatarLoadCallback extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

	private ConsultAgentAdapter	owner;

	AgentAvatarLoadCallback(ConsultAgentAdapter consultAgentAdpater) {
		owner = consultAgentAdpater;
	}

	@Override
	public void onLoadingComplete(String imageUri, android.view.View view, Bitmap loadedImage) {
		// This may target a different row than the one that started the load when rows bind
		// quickly.
		owner.avatarView.setImageBitmap(loadedImage);
	}

}
