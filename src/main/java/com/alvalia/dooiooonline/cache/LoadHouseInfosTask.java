/*
 * Reads every cached house on a background thread and passes the list to the listener, if one is
 * set.
 */
package com.alvalia.dooiooonline.cache;

import com.alvalia.dooiooonline.db.entity.CacheHouseInfo;

import java.util.List;

final class LoadHouseInfosTask implements Runnable {

	private HouseInfoCache	owner;

	LoadHouseInfosTask(HouseInfoCache houseInfoCache) {
		owner = houseInfoCache;
	}

	@Override
	public void run() {
		List<CacheHouseInfo> records = owner.database.findAll();
		if (owner.listener != null) {
			owner.listener.onLoaded(records);
		}

	}

}
