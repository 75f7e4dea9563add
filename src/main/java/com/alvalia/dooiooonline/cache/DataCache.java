/*
 * Base for local stores whose results may come later through the listener; each subclass decides
 * whether its calls run in the background.
 */
package com.alvalia.dooiooonline.cache;

import android.content.Context;

/**
 * 本地缓存对象
 */
public abstract class DataCache<T> {

	protected CacheCallback<T>	listener;

	public DataCache(Context context) {

	}

	public final void setListener(CacheCallback<T> action) {
		listener = action;
	}

	public abstract void loadAll();

	public abstract String getByKey(String key);

	public abstract void save(Object record);

}
