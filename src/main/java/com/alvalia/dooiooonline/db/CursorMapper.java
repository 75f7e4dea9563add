/*
 * Contract for turning a query cursor into a list of entities; DbManager.query closes the cursor
 * once map returns.
 */
package com.alvalia.dooiooonline.db;

import android.database.Cursor;

import java.util.List;

public interface CursorMapper<T> {
	public List<T> map(Cursor cursor);
}
