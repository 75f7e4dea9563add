/*
 * Stores call-history records through CallHistoryDao. Load, lookup and save each start a new
 * thread, so several saves have no fixed order and results reach the listener off the main thread.
 */
package com.alvalia.dooiooonline.cache;

import android.content.Context;

import com.alvalia.dooiooonline.db.CallHistoryDao;
import com.alvalia.dooiooonline.db.entity.CallHistoryInfo;
import com.alvalia.dooiooonline.util.Logger;

public final class RecordCache extends DataCache<CallHistoryInfo> {

	CallHistoryDao	database;
	/**
	 * False by default, so the one-argument constructor that the adapters use never prunes.
	 */
	boolean			pruneExpired	= false;

	public RecordCache(Context context) {
		super(context);

		database = new CallHistoryDao(context);
	}

	/**
	 * With pruneExpired true, loadAll also deletes records outside the two-week window.
	 */
	public RecordCache(Context context, boolean pruneExpired) {
		super(context);

		this.pruneExpired = pruneExpired;
		database = new CallHistoryDao(context);
	}

	@Override
	public void loadAll() {
		new Thread(new LoadRecordsTask(this)).start();
	}

	@Override
	public String getByKey(String key) {
		Logger.logError("获取缓存数据 key=" + key);
		new Thread(new GetRecordTask(this, key)).start();
		// Always null; callers get the record through the listener.
		return null;
	}

	@Override
	public void save(Object record) {
		final CallHistoryInfo entity = (CallHistoryInfo) record;
		new Thread(new SaveRecordTask(this, entity)).start();
	}



}
