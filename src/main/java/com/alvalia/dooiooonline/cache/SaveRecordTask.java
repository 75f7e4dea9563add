/*
 * Writes one call record through the DAO on its own thread and tells no listener when it is done.
 */
package com.alvalia.dooiooonline.cache;

import com.alvalia.dooiooonline.db.entity.CallHistoryInfo;

final class SaveRecordTask implements Runnable {

	private RecordCache				owner;
	private final CallHistoryInfo	record;

	SaveRecordTask(RecordCache recordCache, CallHistoryInfo entity) {
		owner = recordCache;
		record = entity;
	}

	@Override
	public void run() {
		owner.database.save(record);
	}

}
