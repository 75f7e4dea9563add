/*
 * Keeps string values in PrefsCache by key, synchronously; getByKey returns the value directly and
 * the listener is never called.
 */
package com.alvalia.dooiooonline.cache;

import android.content.Context;

import com.alvalia.dooiooonline.data.entity.KeyValuePair;
import com.alvalia.dooiooonline.view.PrefsCache;

public final class ViewDataCache extends DataCache<KeyValuePair> {

	private PrefsCache	preferences;

	public ViewDataCache(Context context) {
		super(context);
		preferences = new PrefsCache(context);
	}

	@Override
	public void loadAll() {
		// do nothing
	}

	@Override
	public String getByKey(String key) {
		return preferences.getString(key);
	}

	@Override
	public void save(Object record) {
		// Any record that is not a KeyValuePair throws ClassCastException here.
		KeyValuePair entity = (KeyValuePair) record;

		preferences.putString(entity.getKey(), entity.getValue());
	}

}
