/*
 * Turns rows of a callhistory query cursor into CallHistoryInfo objects, in cursor order, so the
 * ordering a query asks for is kept. Plain columns are copied as strings and time is parsed from
 * text. The houseInfo and agentInfo columns hold JSON, which Gson turns back into DetailHouseInfo
 * and AgentLookInfo. Each object is built in CallHistoryDao's callHistory field before it is added
 * to the list.
 */
package com.alvalia.dooiooonline.db;

import android.database.Cursor;

import com.alvalia.dooiooonline.db.entity.CallHistoryInfo;
import com.alvalia.dooiooonline.util.Logger;
import com.alvalia.dooiooonline.data.entity.AgentLookInfo;
import com.alvalia.dooiooonline.data.entity.DetailHouseInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

final class CallHistoryCursorMapper implements CursorMapper<CallHistoryInfo> {
	private CallHistoryDao callHistoryDao;

	CallHistoryCursorMapper(CallHistoryDao callHistoryDao) {
		this.callHistoryDao = callHistoryDao;
	}

	@Override
	public final List<CallHistoryInfo> map(Cursor cursor) {
		if (cursor == null) {
			return null;
		}
		// One Gson instance serves every row of this call.
		Gson gson = new Gson();
		List<CallHistoryInfo> callHouseInfos = new ArrayList<CallHistoryInfo>();
		while (cursor.moveToNext()) {
			callHistoryDao.callHistory = new CallHistoryInfo();
			try {
				// A null or non-numeric time leaves 0 in the object, and the row is still kept.
				callHistoryDao.callHistory.setTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("time"))));
			} catch (NumberFormatException e) {
				e.printStackTrace();
				Logger.logVerbose("sql time NumberFormatException");
			}
			callHistoryDao.callHistory.setHouseId(cursor.getString(cursor.getColumnIndex("houseId")));
			callHistoryDao.callHistory.setHouseNo(cursor.getString(cursor.getColumnIndex("houseNo")));
			callHistoryDao.callHistory.setUserCode(cursor.getString(cursor.getColumnIndex("userCode")));
			callHistoryDao.callHistory.setImageUrl(cursor.getString(cursor.getColumnIndex("imageUrl")));
			callHistoryDao.callHistory.setKey(cursor.getString(cursor.getColumnIndex("key")));
			String houseInfoStr = cursor.getString(cursor.getColumnIndex("houseInfo"));
			String agentInfoStr = cursor.getString(cursor.getColumnIndex("agentInfo"));

			// The type tokens tell Gson the target classes. A null column gives a null object.
			// Malformed JSON throws, and DbManager.query turns that into an empty list for the
			// whole query.
			DetailHouseInfo detailHouseInfo = gson.fromJson(houseInfoStr, new DetailHouseInfoToken(this).getType());
			AgentLookInfo agentInfo = gson.fromJson(agentInfoStr, new AgentLookInfoToken(this).getType());

			callHistoryDao.callHistory.setHouseInfo(detailHouseInfo);
			callHistoryDao.callHistory.setAgentInfo(agentInfo);
			// The object stored in the DAO field is the same one that goes into the list; the next
			// row replaces the field with a new object.
			callHouseInfos.add(callHistoryDao.callHistory);
		}

		return callHouseInfos;
	}
}
