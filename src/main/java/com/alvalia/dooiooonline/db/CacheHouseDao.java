/*
 * Reads and upserts housecache rows through the shared DbManager, with CacheHouseCursorMapper
 * building the CacheHouseInfo results. save first looks the record up by key, then inserts or
 * updates. So key acts as the record's identity, though the table puts no unique constraint on it.
 */
package com.alvalia.dooiooonline.db;

import android.content.Context;

import com.alvalia.dooiooonline.db.entity.CacheHouseInfo;

import java.util.List;

public final class CacheHouseDao extends BaseDao<CacheHouseInfo> {

	/**
	 * The mapper is given this DAO so it can build each row in the cacheHouse field.
	 */
	private CursorMapper<CacheHouseInfo> cursorMapper = new CacheHouseCursorMapper(this);

	public CacheHouseDao(Context context) {
		super(context);
	}

	public final List<CacheHouseInfo> findAll() {
		// No ORDER BY is given, so rows come back in whatever order SQLite returns them.
		List<CacheHouseInfo> cacheHouses = dbManager.query("SELECT * FROM housecache", null, cursorMapper);
		return cacheHouses;
	}

	public final List<CacheHouseInfo> findByKey(String key) {
		List<CacheHouseInfo> cacheHouses = dbManager.query("SELECT * FROM housecache  WHERE key=?", new String[]{key}, cursorMapper);
		return cacheHouses;
	}

	public final void save(CacheHouseInfo cacheHouse) {
		List<CacheHouseInfo> cacheHouses = findByKey(cacheHouse.getKey());
		// With no row for this key a new row is inserted; otherwise every row carrying the key is
		// overwritten with the same values.
		if (cacheHouses.isEmpty()) {
			dbManager.insert("INSERT INTO housecache (time,houseId,houseNo,imageUrl,type,key,value,collect) VALUES(?,?,?,?,?,?,?,?)",
					new Object[]{cacheHouse.getTime(), cacheHouse.getHouseId(), cacheHouse.getHouseNo(), cacheHouse.getImageUrl(), cacheHouse.getType(), cacheHouse.getKey(), cacheHouse.getValue(), cacheHouse.getCollect()});
		} else {
			// The key is bound twice, once as the new value and once for the WHERE clause, giving
			// nine arguments for nine placeholders.
			dbManager.update("UPDATE housecache SET time = ?,houseId = ?,houseNo = ?,imageUrl = ?,type = ?,key = ?,value = ?,collect = ? WHERE key=?",
					new Object[]{cacheHouse.getTime(), cacheHouse.getHouseId(), cacheHouse.getHouseNo(), cacheHouse.getImageUrl(), cacheHouse.getType(), cacheHouse.getKey(), cacheHouse.getValue(), cacheHouse.getCollect(), cacheHouse.getKey()});
		}
	}

    /**
     * Scratch slot that CacheHouseCursorMapper writes for each row; after a query it holds the
     * last row mapped, and it is left as it was when no rows come back.
     */
    CacheHouseInfo cacheHouse;
}
