/*
 * Reads and writes the local active_users table through raw SQL on the shared AppDatabase. Every
 * write ends with notifyTableChanged, which makes the LiveData returned by the observe methods
 * query again. Reads map rows through one cursor helper and writes build rows through one
 * ContentValues helper, so both must stay in step with CREATE_TABLE. The table holds at most one
 * row per uid, because inserts replace on conflict.
 */
package com.norritec.meet.call.people.livechat.messages.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

/** The cached active-users list. Lists come most recently active first. */
public class ActiveUserCacheDao {
    /**
     * Also the key for change notifications, so writes and observers must use this same string.
     */
    static final String TABLE = "active_users";
    static final String CREATE_TABLE = "CREATE TABLE active_users (uid TEXT PRIMARY KEY NOT NULL, "
            + "name TEXT, avatar TEXT, age TEXT, lastActive INTEGER NOT NULL, cachedAt INTEGER NOT NULL, "
            + "isOnline INTEGER NOT NULL)";

    private final AppDatabase db;

    ActiveUserCacheDao(AppDatabase db) {
        this.db = db;
    }

    @Nullable
    public ActiveUserEntity getByUid(String uid) {
        // uid is the primary key, so at most one row matches; no match gives null.
        List<ActiveUserEntity> rows = query("SELECT * FROM active_users WHERE uid = ?", uid);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public void upsertUser(ActiveUserEntity user) {
        // A second write for the same uid replaces the whole row, so any field left null in user
        // is stored as null.
        db.database().insertWithOnConflict(TABLE, null, values(user), SQLiteDatabase.CONFLICT_REPLACE);
        db.notifyTableChanged(TABLE);
    }

    /**
     * Writes the batch in one transaction and notifies once after commit, so observers query once
     * and never see part of the batch. If an insert throws, endTransaction rolls back every row
     * and no notification is sent. An empty list still notifies.
     */
    public void insertUsers(List<ActiveUserEntity> users) {
        SQLiteDatabase sql = db.database();
        sql.beginTransaction();
        try {
            for (ActiveUserEntity user : users) {
                sql.insertWithOnConflict(TABLE, null, values(user), SQLiteDatabase.CONFLICT_REPLACE);
            }
            sql.setTransactionSuccessful();
        } finally {
            sql.endTransaction();
        }
        db.notifyTableChanged(TABLE);
    }

    public void clearAll() {
        db.database().delete(TABLE, null, null);
        db.notifyTableChanged(TABLE);
    }

    /** Drops the users last active before cutoff. */
    public void deleteOlderThan(long cutoff) {
        // The comparison is strict: with cutoff 1000, a user at 1000 stays and one at 999 is
        // removed. This is the exact complement of getActiveUsers(cutoff). The notification runs
        // even when nothing is deleted.
        db.database().delete(TABLE, "lastActive < ?", new String[]{String.valueOf(cutoff)});
        db.notifyTableChanged(TABLE);
    }

    /** When the cache was last written (the newest cachedAt), 0 when it is empty. */
    public long getCacheTime() {
        // MAX over an empty table yields one row holding NULL, which is mapped to 0.
        try (Cursor c = db.database().rawQuery("SELECT MAX(cachedAt) FROM active_users", null)) {
            return c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : 0L;
        }
    }

    /** Users active at or after minLastActive. */
    public List<ActiveUserEntity> getActiveUsers(long minLastActive) {
        // The bound is inclusive, matching getRecentUsersSince.
        return query("SELECT * FROM active_users WHERE lastActive >= ? ORDER BY lastActive DESC",
                String.valueOf(minLastActive));
    }

    /** At most limit users active at or after since. */
    public List<ActiveUserEntity> getRecentUsersSince(long since, int limit) {
        // Ties in lastActive come back in no defined order.
        return query("SELECT * FROM active_users WHERE lastActive >= ? ORDER BY lastActive DESC LIMIT ?",
                String.valueOf(since), String.valueOf(limit));
    }

    public List<String> getAllUids() {
        List<String> uids = new ArrayList<>();
        try (Cursor c = db.database().rawQuery("SELECT uid FROM active_users", null)) {
            while (c.moveToNext()) uids.add(c.getString(0));
        }
        return uids;
    }

    /** At most limit users marked online, queried again after each write to this table. */
    public LiveData<List<ActiveUserEntity>> observeOnlineUsers(int limit) {
        // values() stores isOnline as 1 or 0, so the bound "1" matches the users stored as online.
        return new TableLiveData<>(db, TABLE, () -> query(
                "SELECT * FROM active_users WHERE isOnline = ? ORDER BY lastActive DESC LIMIT ?",
                "1", String.valueOf(limit)));
    }

    /** getRecentUsersSince(since, limit), queried again after each write to this table. */
    public LiveData<List<ActiveUserEntity>> observeRecentUsersSince(long since, int limit) {
        // The lambda captures since and limit, so every re-query uses the values given here rather
        // than a moving window.
        return new TableLiveData<>(db, TABLE, () -> getRecentUsersSince(since, limit));
    }

    /**
     * Looks each column up by name, so the mapping does not depend on the column order that SELECT
     * * returns. A NULL text column becomes a null field.
     */
    private List<ActiveUserEntity> query(String sql, String... args) {
        List<ActiveUserEntity> list = new ArrayList<>();
        try (Cursor c = db.database().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                ActiveUserEntity e = new ActiveUserEntity();
                e.uid = c.getString(c.getColumnIndexOrThrow("uid"));
                e.name = c.getString(c.getColumnIndexOrThrow("name"));
                e.avatar = c.getString(c.getColumnIndexOrThrow("avatar"));
                e.age = c.getString(c.getColumnIndexOrThrow("age"));
                e.lastActive = c.getLong(c.getColumnIndexOrThrow("lastActive"));
                e.cachedAt = c.getLong(c.getColumnIndexOrThrow("cachedAt"));
                e.isOnline = c.getInt(c.getColumnIndexOrThrow("isOnline")) != 0;
                list.add(e);
            }
        }
        return list;
    }

    private static ContentValues values(ActiveUserEntity e) {
        ContentValues v = new ContentValues();
        v.put("uid", e.uid);
        v.put("name", e.name);
        v.put("avatar", e.avatar);
        v.put("age", e.age);
        v.put("lastActive", e.lastActive);
        v.put("cachedAt", e.cachedAt);
        // The boolean is stored as 1 or 0, which query reads back with != 0.
        v.put("isOnline", e.isOnline);
        return v;
    }
}
