/*
 * Receives DataCache results; the cache tasks call it from their worker thread.
 */
package com.alvalia.dooiooonline.cache;

import java.util.List;

/**
 * DataCache回调
 */
public interface CacheCallback<T> {

	public void onLoaded(List<T> records);
	public void onEmpty();
	public void onError(Object error);

}
