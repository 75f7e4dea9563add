package com.alvalia.dooiooonline.adapter;

import android.graphics.Bitmap;

/**
 * Sets the loaded avatar bitmap on the adapter's current avatarView.
 */
final class AgentAvatarLoadCallback implements com.nostra13.universalimageloader.core.assist.b {

	private ConsultAgentAdapter	owner;

	AgentAvatarLoadCallback(ConsultAgentAdapter consultAgentAdpater) {
		owner = consultAgentAdpater;
	}

	@Override
	public void a(Bitmap loadedImage) {
		// This may target a different row than the one that started the load when rows bind
		// quickly.
		owner.avatarView.setImageBitmap(loadedImage);
	}

}
