/*
 * Base for the DAOs here: each instance is given the process-wide DbManager, fetched for the given
 * context.
 */
package com.alvalia.dooiooonline.db;

import android.content.Context;

public abstract class BaseDao<T> {
	protected DbManager dbManager;
	public BaseDao(Context context) {
		dbManager = DbManager.getInstance(context);
	}
}
