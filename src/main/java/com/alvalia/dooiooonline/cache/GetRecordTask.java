/*
 * Looks up call records by key on a worker thread; the first match goes to the listener, and no
 * match calls onEmpty.
 */
package com.alvalia.dooiooonline.cache;

import com.alvalia.dooiooonline.db.entity.CallHistoryInfo;

import java.util.List;

final class GetRecordTask implements Runnable {

	private RecordCache	owner;
	private final String	key;

	GetRecordTask(RecordCache recordCache, String key) {
		owner = recordCache;
		this.key = key;
	}

	@Override
	public void run() {
		List<CallHistoryInfo> records = owner.database.findByKey(key);
		// With no listener set, nothing is reported.
		if (records.size() > 0) {
			if (owner.listener != null) {
				owner.listener.onError(records.get(0));
			}
		}
		else {
			if (owner.listener != null) {
				owner.listener.onEmpty();
			}
		}
	}

}
