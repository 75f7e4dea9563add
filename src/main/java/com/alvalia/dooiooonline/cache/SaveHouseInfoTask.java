/*
 * Writes one cached house through the DAO on the thread it runs on and reports nothing to the
 * listener.
 */
package com.alvalia.dooiooonline.cache;

import com.alvalia.dooiooonline.db.entity.CacheHouseInfo;

final class SaveHouseInfoTask implements Runnable {

	private HouseInfoCache				owner;
	private final CacheHouseInfo	info;

	SaveHouseInfoTask(HouseInfoCache houseInfoCache, CacheHouseInfo entity) {
		owner = houseInfoCache;
		info = entity;
	}

	@Override
	public void run() {
		owner.database.save(info);
	}

}
