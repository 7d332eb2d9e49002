/*
 * Opens the shared writable database through DatabaseHelper and creates the track DAO on the first
 * open, keeping it for later calls.
 */
package com.vallania.sdk.track.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.vallania.sdk.base.common.DatabaseHelper;

/**
 * The tracking store opened at SDK init: the shared database and the DAO of its track table.
 */
public final class TrackDatabase {
    public final Context context;
    public TrackDao trackDao;

    public TrackDatabase(Context context) {
        this.context = context;
    }

    /** Opens (and on first use creates) the database and makes the DAO. */
    public final SQLiteDatabase open() {
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
        // Only the first open makes a DAO; later opens reuse it and still return the database.
        if (trackDao == null) {
            trackDao = new TrackDao(context);
        }
        return db;
    }
}
