/*
 * Creates the local SQLite database holding the housecache and callhistory tables the first time
 * it is opened. Both tables store time as VARCHAR and carry an autoincrement _id, while the DAOs
 * look records up by the key column.
 */
package com.alvalia.dooiooonline.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseOpenHelper extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper compares this value with the stored version and calls onUpgrade when it is
     * higher.
     */
    private static int DB_VERSION = 1;
    private static String DB_NAME = "Alvalia";

    public DatabaseOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; later schema changes need a version
        // bump.
        db.execSQL("CREATE TABLE housecache (_id INTEGER PRIMARY KEY AUTOINCREMENT,time VARCHAR,houseId  VARCHAR,houseNo VARCHAR,imageUrl VARCHAR,type VARCHAR,key VARCHAR, value TEXT,collect INTEGER NOT NULL DEFAULT 0)");
		db.execSQL("CREATE TABLE callhistory (_id INTEGER PRIMARY KEY AUTOINCREMENT,time VARCHAR,houseId  VARCHAR,houseNo VARCHAR,userCode VARCHAR,imageUrl VARCHAR,key VARCHAR, houseInfo TEXT,agentInfo TEXT)");
    }

    /**
     * Empty, so raising the version leaves existing tables and rows as they are.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
