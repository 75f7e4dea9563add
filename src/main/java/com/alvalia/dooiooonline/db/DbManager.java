/*
 * Serialises every database access made by the DAOs through a process-wide singleton and a static
 * busy flag. query and execute each spin until they can set the flag, open a database from the
 * helper and run one statement. They then close the database and clear the flag in finally, so
 * each call opens and closes its own connection. query hands the cursor to a CursorMapper and
 * turns any failure into an empty list, while execute lets failures propagate. insert and update
 * simply forward to execute.
 */
package com.alvalia.dooiooonline.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class DbManager {
    private DatabaseOpenHelper helper;
    private static DbManager instance;
    /**
     * True while a query or execute call holds the database; it is static, so it gates every
     * caller in the process.
     */
    private static AtomicBoolean busy = new AtomicBoolean(false);

    private DbManager(Context context) {
        this.helper = new DatabaseOpenHelper(context);
    }

    /**
     * Double-checked creation: the first caller's context builds the helper, and contexts passed
     * by later callers are ignored.
     */
    public static DbManager getInstance(Context context) {
        if (DbManager.instance == null) {
            synchronized (DbManager.class) {
                if (DbManager.instance == null) {
                    DbManager.instance = new DbManager(context);
                }
            }
        }

        return DbManager.instance;
    }

    /**
     * Each query or execute call sets this field and then closes the database it holds; only the
     * busy flag guards it.
     */
    private SQLiteDatabase database;

    public final <T> List<T> query(String sql, String[] selectionArgs, CursorMapper<T> cursorMapper) {
        // wait until no other operation holds the database
        while (!busy.compareAndSet(false, true)) {
            try {
                // Polls every 100 ms; an interrupt is swallowed and the wait goes on.
                Thread.sleep(100);
            } catch (InterruptedException e1) {
            }
        }

        database = helper.getReadableDatabase();
        // A further 100 ms wait loop that runs while this handle reports its lock held both by the
        // current thread and by other threads.
        while (database.isDbLockedByCurrentThread() && database.isDbLockedByOtherThreads()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
        }

        List<T> list = null;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, selectionArgs);
            // The mapper reads the cursor before it is closed below, so it must copy everything it
            // needs into the returned list.
            list = cursorMapper.map(cursor);
        } catch (Exception e) {
            // Any exception from the query or from the mapper becomes an empty list, so callers
            // see a failure the same way as no rows.
            list = new ArrayList<T>();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
            // The database is closed only after the mapper has finished with the cursor.
            database.close();
            // Cleared last, so the next waiting call opens a fresh database only after this one is
            // closed.
            busy.compareAndSet(true, false);
        }
        return list;
    }

    public final void execute(String sql, Object[] objects) {
        // wait until no other operation holds the database
        while (!busy.compareAndSet(false, true)) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
        }

        database = helper.getWritableDatabase();
        while (database.isDbLockedByCurrentThread() && database.isDbLockedByOtherThreads()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
        }
        // Closing and clearing the busy flag sit in finally, so a failed statement never leaves
        // the flag stuck.
        try {
            database.execSQL(sql, objects);
        } finally {
            database.close();
            busy.compareAndSet(true, false);
        }
    }

    /**
     * Same as execute; the SQL text alone decides whether rows are added or changed.
     */
    public final void insert(String sql, Object[] objects) {
        execute(sql, objects);
    }

    public final void update(String sql, Object[] objects) {
        execute(sql, objects);
    }

}
