/*
 * Turns each row of a housecache query cursor into a CacheHouseInfo and collects them in cursor
 * order for CacheHouseDao's queries. Each row's object is built in the owning DAO's cacheHouse
 * field before it is added. That field therefore ends holding the last row mapped, and the list
 * holds separate objects, one per row.
 */
package com.alvalia.dooiooonline.db;

import android.database.Cursor;

import com.alvalia.dooiooonline.util.Logger;
import com.alvalia.dooiooonline.db.entity.CacheHouseInfo;

import java.util.ArrayList;
import java.util.List;

final class CacheHouseCursorMapper implements CursorMapper<CacheHouseInfo> {
	private CacheHouseDao cacheHouseDao;

	CacheHouseCursorMapper(CacheHouseDao cacheHouseDao) {
		this.cacheHouseDao = cacheHouseDao;
	}

	@Override
	public final List<CacheHouseInfo> map(Cursor cursor) {
		// A null cursor gives null rather than an empty list, and DbManager.query passes that
		// straight back to the DAO.
		if (cursor == null) {
			return null;
		}
		List<CacheHouseInfo> callHouseInfos = new ArrayList<CacheHouseInfo>();
		// Relies on the cursor starting before its first row, as a fresh rawQuery cursor does; a
		// cursor with no rows gives an empty list.
		while (cursor.moveToNext()) {
			cacheHouseDao.cacheHouse = new CacheHouseInfo();
			try {
				// time sits in a VARCHAR column, so it is read as text and parsed. Null or
				// non-numeric text such as "abc" leaves time at 0, and the row is still kept.
				cacheHouseDao.cacheHouse.setTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("time"))));
			} catch (NumberFormatException e) {
				e.printStackTrace();
				Logger.logVerbose("sql time NumberFormatException");
			}
			
			cacheHouseDao.cacheHouse.setHouseId(cursor.getString(cursor.getColumnIndex("houseId")));
			cacheHouseDao.cacheHouse.setHouseNo(cursor.getString(cursor.getColumnIndex("houseNo")));
			cacheHouseDao.cacheHouse.setImageUrl(cursor.getString(cursor.getColumnIndex("imageUrl")));
			cacheHouseDao.cacheHouse.setType(cursor.getString(cursor.getColumnIndex("type")));
			cacheHouseDao.cacheHouse.setKey(cursor.getString(cursor.getColumnIndex("key")));
			cacheHouseDao.cacheHouse.setValue(cursor.getString(cursor.getColumnIndex("value")));
			// The column is NOT NULL DEFAULT 0, so rows inserted without a collect value read back
			// as 0.
			cacheHouseDao.cacheHouse.setCollect(cursor.getInt(cursor.getColumnIndex("collect")));
			
			callHouseInfos.add(cacheHouseDao.cacheHouse);
		}
		
		return callHouseInfos;
	}
}
