/*
 * Reads, upserts and deletes callhistory rows through DbManager, with CallHistoryCursorMapper
 * building the results. The key column identifies a record: save looks it up to choose between
 * INSERT and UPDATE, and delete removes by it. The nested house and agent objects are written as
 * JSON text through JsonUtil and parsed back by the mapper.
 */
package com.alvalia.dooiooonline.db;

import android.content.Context;

import com.alvalia.dooiooonline.db.entity.CallHistoryInfo;
import com.alvalia.dooiooonline.util.JsonUtil;

import java.util.List;

public final class CallHistoryDao extends BaseDao<CallHistoryInfo> {
	private CursorMapper<CallHistoryInfo> cursorMapper = new CallHistoryCursorMapper(this);

	public CallHistoryDao(Context context) {
		super(context);
	}

	public final List<CallHistoryInfo> findAll() {
		// Rows come back sorted on the time column, highest first.
		List<CallHistoryInfo> userCallHouseInfos = dbManager.query("SELECT * FROM callhistory ORDER BY time DESC", null, cursorMapper);
		return userCallHouseInfos;
	}

	public final List<CallHistoryInfo> findByKey(String key) {
		List<CallHistoryInfo> userCallHouseInfos = dbManager.query("SELECT * FROM callhistory  WHERE key=?", new String[]{key}, cursorMapper);
		return userCallHouseInfos;
	}

	public final void save(CallHistoryInfo callHouseInfo) {
		List<CallHistoryInfo> callHouseInfos = findByKey(callHouseInfo.getKey());
		// With no row for this key a new record is inserted; otherwise every row with the key is
		// rewritten.
		if (callHouseInfos.isEmpty()) {
			dbManager.insert("INSERT INTO callhistory (time,houseId,houseNo,userCode,imageUrl, key,houseInfo,agentInfo) VALUES(?,?,?,?,?,?,?,?)",
					new Object[]{callHouseInfo.getTime(), callHouseInfo.getHouseId(), callHouseInfo.getHouseNo(), callHouseInfo.getUserCode(), callHouseInfo.getImageUrl(), callHouseInfo.getKey(), JsonUtil.toJson(callHouseInfo.getHouseInfo()), JsonUtil.toJson(callHouseInfo.getAgentInfo())});
		} else {
			// The trailing key binds the WHERE clause, making nine arguments for nine
			// placeholders.
			dbManager.update("UPDATE callhistory SET time = ?,houseId = ?,houseNo = ?,userCode = ?,imageUrl = ?,key = ?,houseInfo = ?,agentInfo = ? WHERE key=?",
					new Object[]{callHouseInfo.getTime(), callHouseInfo.getHouseId(), callHouseInfo.getHouseNo(), callHouseInfo.getUserCode(), callHouseInfo.getImageUrl(), callHouseInfo.getKey(), JsonUtil.toJson(callHouseInfo.getHouseInfo()), JsonUtil.toJson(callHouseInfo.getAgentInfo()), callHouseInfo.getKey()});
		}
	}

	public final void delete(CallHistoryInfo callHouseInfo) {
		// Only the object's key is used, and every row with that key is removed.
		dbManager.execute("DELETE FROM callhistory WHERE key=?", new Object[]{callHouseInfo.getKey()});
	}

	/**
	 * Scratch slot that CallHistoryCursorMapper fills for each row; after a query it holds the
	 * last row mapped.
	 */
	CallHistoryInfo callHistory;
}
