/*
 * Loads all call records on a worker thread, optionally deletes those whose time is more than 14
 * days before or after now, then reports the rest.
 */
package com.alvalia.dooiooonline.cache;

import com.alvalia.dooiooonline.db.entity.CallHistoryInfo;

import java.util.Iterator;
import java.util.List;

final class LoadRecordsTask implements Runnable {

	private RecordCache	owner;

	LoadRecordsTask(RecordCache recordCache) {
		owner = recordCache;
	}

	@Override
	public void run() {
		List<CallHistoryInfo> records = owner.database.findAll();
		CallHistoryInfo record = null;
		if (owner.pruneExpired) {
			Iterator<CallHistoryInfo> iterator = records.iterator();
			while (iterator.hasNext()) {
				record = iterator.next();
				boolean isOver = false;
				// 14 * 24 * 3600 * 1000 is 1,209,600,000 ms, which still fits in an int. A record
				// made 15 days ago fails the second test and is removed from both the list and the
				// database.
				if (System.currentTimeMillis() < record.getTime())
					if (System.currentTimeMillis() < record.getTime() - 14 * 24 * 3600 * 1000)
						isOver = true;
					else
						isOver = false;
				else {
					if (System.currentTimeMillis() - 14 * 24 * 3600 * 1000 > record.getTime())
						isOver = true;
					else
						isOver = false;
				}
				if (isOver) {
					iterator.remove();
					owner.database.delete(record);
				}
			}
		}
		if (owner.listener != null) {
			owner.listener.onLoaded(records);
		}

	}

}
