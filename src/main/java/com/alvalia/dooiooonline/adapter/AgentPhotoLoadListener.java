/*
 * Image-loader callback that puts the finished bitmap into the adapter's agentPhotoView field as
 * it stands when loading completes; getView reassigns that field on every row bind.
 */
package com.alvalia.dooiooonline.adapter;

import android.graphics.Bitmap;

final class AgentPhotoLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	private RoomRecordAdapter adapter;
	AgentPhotoLoadListener(RoomRecordAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onLoadingComplete(String imageUri, android.view.View view, Bitmap loadedImage) {
		adapter.agentPhotoView.setImageBitmap(loadedImage);
	}
}
