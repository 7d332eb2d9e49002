/*
 * Stores call history in a local SQLite table with one row per partner key: the partner's uid or,
 * failing that, the name. All access goes through static synchronized methods that open the
 * database via db(), which keeps one SQLiteOpenHelper per application context.
 * upsertMatchedPartner runs when a match is made and creates or increments the row.
 * updateLastCallDuration later fills in the duration and end time of that existing row. getAll,
 * delete and clearAll serve the history screen.
 */
package com.norritec.meet.call.people.livechat.webrtc.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The call history on the device, one row per partner (table call_history keyed by the partner's
 * uid, or by the name when the uid is unknown). A new match with a known partner counts one more
 * call; the end of a call writes its duration.
 */
public final class CallHistoryDatabase {
    private static final String NAME = "call_history.db";
    private static final int VERSION = 1;
    private static final String TABLE = "call_history";

    private static SQLiteOpenHelper helper;
    private static Context helperContext;

    private CallHistoryDatabase() {
    }

    private static synchronized SQLiteDatabase db(@NonNull Context context) {
        // The application context is preferred so the helper does not hold on to an activity. A
        // context without one is used as given.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A new helper is built only when none exists or the context differs. Otherwise the same
        // helper is reused.
        if (helper == null || helperContext != app) {
            helperContext = app;
            helper = new SQLiteOpenHelper(app, NAME, null, VERSION) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // partner_key is the primary key, so there is at most one row per partner.
                    // call_count defaults to 1 and time must always be given.
                    db.execSQL("CREATE TABLE " + TABLE + " (partner_key TEXT PRIMARY KEY NOT NULL,"
                            + " name TEXT, image TEXT, gender TEXT, age TEXT, country TEXT, call_type TEXT,"
                            + " call_count INTEGER NOT NULL DEFAULT 1, time INTEGER NOT NULL, duration TEXT)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        // After the first call, getWritableDatabase returns the database the helper already
        // opened.
        return helper.getWritableDatabase();
    }

    @Nullable
    private static String keyOf(@Nullable String partnerUid, @Nullable String name) {
        // An empty uid counts as missing. An empty uid with a non-empty name gives the name as
        // key; both empty or null give null, and callers then write nothing.
        if (partnerUid != null && !partnerUid.isEmpty()) {
            return partnerUid;
        }
        return name != null && !name.isEmpty() ? name : null;
    }

    /** Adds the partner of a new call, or counts one more call with a partner already listed. */
    public static synchronized void upsertMatchedPartner(@NonNull Context context, @NonNull CallHistory history) {
        String key = keyOf(history.getPartnerUid(), history.getName());
        if (key == null) {
            return;
        }
        SQLiteDatabase db = db(context);
        ContentValues values = new ContentValues();
        values.put("name", history.getName());
        values.put("image", history.getImage());
        values.put("gender", history.getGender());
        values.put("age", history.getAge());
        values.put("country", history.getCountry());
        values.put("call_type", history.getCallType());
        values.put("time", history.getTime());
        values.put("duration", history.getDuration());
        // The count is read and written in one transaction, so the increment applies to the value
        // just read.
        db.beginTransaction();
        try {
            int previous = 0;
            try (Cursor c = db.rawQuery("SELECT call_count FROM " + TABLE + " WHERE partner_key = ?",
                    new String[]{key})) {
                if (c.moveToFirst()) {
                    previous = c.getInt(0);
                }
            }
            // Example: a stored count of 3 and a history count of 1 give 4. A count of 0 or less
            // still adds 1 through Math.max.
            if (previous > 0) {
                values.put("call_count", previous + Math.max(1, history.getCallCount()));
                db.update(TABLE, values, "partner_key = ?", new String[]{key});
            } else {
                // partner_key is set only on insert; an update keeps the existing key.
                values.put("partner_key", key);
                values.put("call_count", Math.max(1, history.getCallCount()));
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Writes how long the last call with this partner lasted and when it ended. */
    public static synchronized void updateLastCallDuration(@NonNull Context context, @Nullable String partnerUid,
                                                           @Nullable String name, @Nullable String duration,
                                                           long endTime) {
        String key = keyOf(partnerUid, name);
        if (key == null) {
            return;
        }
        ContentValues values = new ContentValues();
        // A null duration is stored as "00:00". time becomes the end time, which moves the row to
        // the top of getAll's order.
        values.put("duration", duration != null ? duration : "00:00");
        values.put("time", endTime);
        // An empty or null name leaves the stored name as it is.
        if (name != null && !name.isEmpty()) {
            values.put("name", name);
        }
        // This only updates. With no row for the key nothing is written, so upsertMatchedPartner
        // must create the row first.
        db(context).update(TABLE, values, "partner_key = ?", new String[]{key});
    }

    /** Newest call first. */
    @NonNull
    public static synchronized List<CallHistory> getAll(@NonNull Context context) {
        List<CallHistory> list = new ArrayList<>();
        try (Cursor c = db(context).rawQuery("SELECT partner_key, name, image, gender, age, country, call_type,"
                + " call_count, time, duration FROM " + TABLE + " ORDER BY time DESC", null)) {
            while (c.moveToNext()) {
                // Indexes follow the SELECT order: 0 key, 1 name, 2 image, 3 gender, 4 age, 5
                // country, 6 call type, 7 count, 8 time, 9 duration.
                CallHistory h = new CallHistory(c.getString(1), c.getString(2), c.getString(3),
                        c.getString(4), c.getLong(8), c.getString(9));
                // partner_key goes into partnerUid, so a name-keyed row carries its name there and
                // delete still finds it.
                h.setPartnerUid(c.getString(0));
                h.setCountry(c.getString(5));
                h.setCallType(c.getString(6));
                h.setCallCount(c.getInt(7));
                list.add(h);
            }
        }
        return list;
    }

    public static synchronized void delete(@NonNull Context context, @NonNull String partnerKey) {
        db(context).delete(TABLE, "partner_key = ?", new String[]{partnerKey});
    }

    public static synchronized void clearAll(@NonNull Context context) {
        // A null where clause removes every row.
        db(context).delete(TABLE, null, null);
    }
}
