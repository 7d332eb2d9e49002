/*
 * Creates and versions the SDK's SQLite file through SQLiteOpenHelper. The platform calls onCreate
 * when the file is new and onUpgrade when DB_VERSION is higher than the version stored in the
 * file. getInstance hands out one helper for the whole process.
 */
package com.vallania.sdk.base.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's one SQLite database: the track events waiting to be reported (zm_track) and the ads
 * kept for later shows (zm_campaign).
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "vallania_sdk.db";
    public static final int DB_VERSION = 1;

    public static volatile DatabaseHelper instance;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Double-checked locking on the volatile field. The first caller's context builds the helper,
     * and contexts passed by later callers are ignored.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    // The application context is kept so the helper does not keep an Activity or
                    // Service alive.
                    instance = new DatabaseHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes the statements harmless on tables that already exist. event_id and
        // campaign_id are primary keys, so a second row with the same id violates the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS zm_track ("
                + "event_id TEXT PRIMARY KEY,"
                + "track_event_type INTEGER,"
                + "event_name TEXT,"
                + "session_id TEXT,"
                + "event_status INTEGER,"
                + "event_priority INTEGER,"
                + "event_storage_time INTEGER,"
                + "is_hb INTEGER,"
                + "event_data TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS zm_campaign ("
                + "campaign_id TEXT PRIMARY KEY,"
                + "is_hb INTEGER,"
                + "unit_id TEXT,"
                + "ad_type TEXT,"
                + "ad_group_id TEXT,"
                + "bundle TEXT,"
                + "campaign_status INTEGER,"
                + "extend_type INTEGER,"
                + "create_time INTEGER,"
                + "expire INTEGER,"
                + "price REAL,"
                + "campaign_data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both tables are dropped before they are recreated, so any increase of DB_VERSION loses
        // every queued event and every stored ad.
        db.execSQL("DROP TABLE IF EXISTS zm_track");
        db.execSQL("DROP TABLE IF EXISTS zm_campaign");
        onCreate(db);
    }
}
