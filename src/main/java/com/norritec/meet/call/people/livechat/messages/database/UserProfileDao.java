/*
 * Reads and writes the user_profiles table over a raw SQLiteDatabase from AppDatabase. A read
 * returns a filled entity or null. A write replaces the whole row and then tells AppDatabase the
 * table changed, so TableLiveData queries on it run again.
 */
package com.norritec.meet.call.people.livechat.messages.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

/** Other users' names and avatars; a profile inserted again replaces the old row. */
public class UserProfileDao {
    static final String TABLE = "user_profiles";
    static final String CREATE_TABLE = "CREATE TABLE user_profiles (uid TEXT PRIMARY KEY NOT NULL, "
            + "name TEXT, avatar TEXT, cachedAt INTEGER NOT NULL)";

    private final AppDatabase db;

    UserProfileDao(AppDatabase db) {
        this.db = db;
    }

    @Nullable
    public UserProfileEntity getProfile(String uid) {
        try (Cursor c = db.database().rawQuery("SELECT uid, name, avatar, cachedAt FROM user_profiles WHERE uid = ?",
                new String[]{uid})) {
            // No row for this uid gives null, so callers must handle a profile that was never
            // cached.
            if (!c.moveToFirst()) return null;
            UserProfileEntity e = new UserProfileEntity();
            e.uid = c.getString(0);
            e.name = c.getString(1);
            e.avatar = c.getString(2);
            e.cachedAt = c.getLong(3);
            return e;
        }
    }

    public void insertProfile(UserProfileEntity e) {
        ContentValues v = new ContentValues();
        v.put("uid", e.uid);
        v.put("name", e.name);
        v.put("avatar", e.avatar);
        v.put("cachedAt", e.cachedAt);
        // REPLACE swaps out the whole row, so a null name or avatar in the entity wipes the stored
        // value; callers that want to keep fields must load the existing profile first.
        db.database().insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
        // Called after every write so active observers of user_profiles rerun their queries.
        db.notifyTableChanged(TABLE);
    }
}
