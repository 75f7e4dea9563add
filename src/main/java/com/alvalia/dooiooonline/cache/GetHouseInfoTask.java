/*
 * Looks up cached houses by key on a background thread and hands the first match to the listener,
 * or calls onEmpty when none match.
 */
package com.alvalia.dooiooonline.cache;

import com.alvalia.dooiooonline.db.entity.CacheHouseInfo;

import java.util.List;

final class GetHouseInfoTask implements Runnable {

	private HouseInfoCache	owner;
	private final String	key;

	GetHouseInfoTask(HouseInfoCache houseInfoCache, String key) {
		owner = houseInfoCache;
		this.key = key;
	}

	@Override
	public void run() {
		List<CacheHouseInfo> infos = owner.database.findByKey(key);
		// With no listener set, the result is dropped.
		if (infos.size() > 0) {
			if (owner.listener != null) {
				owner.listener.onError(infos.get(0));
			}
		}
		else {
			if (owner.listener != null) {
				owner.listener.onEmpty();
			}
		}
	}

}
