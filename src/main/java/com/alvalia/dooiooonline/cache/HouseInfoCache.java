/*
 * Stores cached house details through CacheHouseDao and starts a new thread for each load, lookup
 * and save; results reach the listener from those threads.
 */
package com.alvalia.dooiooonline.cache;

import android.content.Context;

import com.alvalia.dooiooonline.db.CacheHouseDao;
import com.alvalia.dooiooonline.db.entity.CacheHouseInfo;
import com.alvalia.dooiooonline.util.Logger;

public final class HouseInfoCache extends DataCache<CacheHouseInfo> {

	CacheHouseDao	database;

	public HouseInfoCache(Context context) {
		super(context);

		database = new CacheHouseDao(context);
	}

	@Override
	public void loadAll() {
		new Thread(new LoadHouseInfosTask(this)).start();
	}

	@Override
	public String getByKey(String key) {
		Logger.logError("获取缓存数据 key=" + key);
		new Thread(new GetHouseInfoTask(this, key)).start();
		// Always null; the lookup result comes through the listener instead.
		return null;
	}

	@Override
	public void save(Object record) {
		// Anything other than a CacheHouseInfo throws here, on the caller's thread.
		final CacheHouseInfo entity = (CacheHouseInfo) record;
		new Thread(new SaveHouseInfoTask(this, entity)).start();
	}



}
