package com.alvalia.dooiooonline.cache;

import android.content.Context;

import com.alvalia.dooiooonline.data.entity.KeyValuePair;
import com.alvalia.dooiooonline.view.PrefsCache;

/**
 * Synchronous key/value cache backed by PrefsCache; it never calls the listener.
 */
public final class ViewDataCache extends DataCache<KeyValuePair> {

	private PrefsCache	view;

	public ViewDataCache(Context context) {
		super(context);
		view = new PrefsCache(context);
	}

	@Override
	public void loadAll() {
		// do nothing
	}

	@Override
	public String getByKey(String key) {
		// Unlike the database caches, this returns the stored value directly on the calling
		// thread.
		return view.getString(key);
	}

	@Override
	public void save(Object record) {
		// The record must be a KeyValuePair, otherwise a ClassCastException is thrown.
		KeyValuePair entity = (KeyValuePair) record;

		view.putString(entity.getKey(), entity.getValue());
	}

}
