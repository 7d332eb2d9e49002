/*
 * Persists tracking events in the SQLite table zm_track and moves them through numeric status
 * values. saveEvents writes rows with SQLite's insert-or-replace. queryEvents reads rows with
 * status 0 or 3, newest first, and markEventsSent sets the given rows to 1, which takes them out
 * of later queries. resetReportingEvents returns every status-1 row to 0, and deleteEvents removes
 * rows by event_id. Each method opens the database from the shared DatabaseHelper on every call
 * and returns early if it is not open. Most failures are logged through DeveloperLog and not
 * rethrown, and only saveEvents is synchronized.
 */
package com.vallania.sdk.track.db;

import tasks.DispatchRunnable;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.vallania.sdk.base.common.DatabaseHelper;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.logging.log.DeveloperLog;
import com.vallania.sdk.base.common.util.DbUtils;
import com.vallania.sdk.track.TrackEvent;
import com.vallania.sdk.track.TrackEventType;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrackDao {
    public final DatabaseHelper dbHelper;
    /**
     * A single-thread executor runs submitted jobs one at a time, in the order they were
     * submitted, off the caller's thread.
     */
    public final ExecutorService executor;

    public TrackDao(Context context) {
        dbHelper = DatabaseHelper.getInstance(context);
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * 批量保存事件到本地存储
     */
    public final synchronized void saveEvents(ArrayList<TrackEvent> events) {
        // events must be non-null: this check sits outside the try, so a null list throws to the
        // caller. An empty list returns before any database is opened.
        if (events.isEmpty()) return;

        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (DbUtils.isNull(db) || !db.isOpen()) {
                return;
            }
            // The whole batch is one transaction. If any replace throws, setTransactionSuccessful
            // is skipped and endTransaction rolls back every row written so far.
            db.beginTransaction();

            for (TrackEvent event : events) {
                // Null entries are skipped and do not abort the batch.
                if (event != null) {
                    ContentValues values = new ContentValues();
                    values.put("event_id", event.eventId);
                    // The type is stored as its enum ordinal, which cursorToEvent maps back to an
                    // enum value.
                    values.put("track_event_type", event.trackEventType.ordinal());
                    values.put("event_name", event.eventName);
                    values.put("session_id", event.sessionId);
                    values.put("event_status", event.eventStatus);
                    values.put("event_priority", event.eventPriority);
                    values.put("event_storage_time", event.eventStorageTime);
                    values.put("is_hb", event.isHb);
                    // With no eventData the event_data column is not put at all, so the row gets
                    // that column's default.
                    if (event.eventData != null) {
                        values.put("event_data", event.eventData.toString());
                    }

                    // replace inserts the row or, when it conflicts with a unique constraint,
                    // deletes the conflicting row first. Saving the same event twice therefore
                    // overwrites rather than failing.
                    db.replace("zm_track", null, values);
                }
            }
            db.setTransactionSuccessful();

        } catch (Exception e) {
            DeveloperLog.LogD("TrackDao", e.getMessage());
        } finally {
            try {
                if (db != null) db.endTransaction();
            } catch (Exception ex) {
                // ignore transaction end failure
            }
        }

    }

    /**
     * 批量删除本地事件
     */
    public final void deleteEvents(ArrayList<TrackEvent> events) {
        // This method is not synchronized and uses no transaction; all rows go in one DELETE
        // statement. A null element throws inside the try, and the exception is only logged.
        if (events.isEmpty()) return;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (DbUtils.isNull(db) || !db.isOpen()) {
                return;
            }
            // Placeholders are bound rather than concatenated. For three events the clause becomes
            // "event_id IN (?,?,?)" with the three ids as whereArgs.
            StringBuilder where = new StringBuilder("event_id IN (");
            String[] whereArgs = new String[events.size()];
            for (int i = 0; i < events.size(); i++) {
                whereArgs[i] = String.valueOf(events.get(i).eventId);
                where.append("?");
                if (i < events.size() - 1) {
                    where.append(",");
                }
            }
            where.append(")");

            db.delete("zm_track", where.toString(), whereArgs);

        } catch (Exception e) {
            DeveloperLog.LogD("TrackDao", e.getMessage());
        }
    }

    /**
     * 批量标记事件为上报中
     */
    public final void markEventsSent(ArrayList<TrackEvent> events) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (DbUtils.isNull(db) || !db.isOpen()) {
                return;
            }
            db.beginTransaction();

            // Each event is updated by its own statement inside one transaction, so the batch is
            // marked entirely or not at all. An empty list commits an empty transaction.
            for (TrackEvent event : events) {
                ContentValues values = new ContentValues();
                // Status 1 is the value resetReportingEvents looks for and the one queryEvents
                // excludes, so marked rows are not read again until they are reset.
                values.put("event_status", 1);
                db.update("zm_track", values, "event_id = ?", new String[]{event.eventId});
            }

            db.setTransactionSuccessful();

        } catch (Exception e) {
            DeveloperLog.LogD("TrackDao", e.getMessage());
        } finally {
            if (!DbUtils.isNull(db)) {
                db.endTransaction();
            }
        }
    }


    /**
     * 恢复所有处于上报中状态的事件为初始状态
     */
    public final void resetReportingEvents() {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (DbUtils.isNull(db) || !db.isOpen()) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put("event_status", 0);
            // This resets every status-1 row in the table, whichever batch marked it.
            db.update("zm_track", values, "event_status = ?", new String[]{String.valueOf(1)});

        } catch (Exception e) {
            DeveloperLog.LogD("TrackDao", e.getMessage());
        }
    }


    /**
     * 查询状态为0或3的事件，按存储时间倒序排列
     */
    public final ArrayList<TrackEvent> queryEvents(int limit) {
        ArrayList<TrackEvent> events = new ArrayList<>();
        // limit is appended as literal SQL only when positive. With limit 50 the query ends in "
        // ORDER BY event_storage_time DESC LIMIT 50"; with 0 or a negative value all matching rows
        // are returned.
        String sql = "SELECT * FROM zm_track" +
                " WHERE event_status in (?,?) "
                + " ORDER BY event_storage_time DESC" +
                (limit > 0 ? " LIMIT "+limit : "");

        // Opening the database sits outside the try, so an exception here reaches the caller
        // instead of being logged.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (DbUtils.isNull(db) || !db.isOpen()) {
            return events;
        }
        // try-with-resources closes the cursor. If a row fails to convert, the loop stops and the
        // events read before it are still returned.
        try (Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(0), String.valueOf(3)})) {
            while (cursor != null && cursor.moveToNext()) {
                TrackEvent event = cursorToEvent(cursor);
                events.add(event);
            }
        } catch (Exception e) {
            DeveloperLog.LogD("TrackDao", e.getMessage());

        }
        return events;
    }

    /**
     * 将游标转换为TrackEvent对象
     */
    public static TrackEvent cursorToEvent(Cursor cursor) {
        TrackEvent event = new TrackEvent();
        event.eventId = cursor.getString(cursor.getColumnIndexOrThrow("event_id"));

        // Only a stored 1 maps to TRACK_EVENT_TYPE_RETRY; 0 and every other value become
        // TRACK_EVENT_TYPE_APPLICATION.
        int t = cursor.getInt(cursor.getColumnIndexOrThrow("track_event_type"));
        if (t != 1) {
            event.trackEventType = TrackEventType.TRACK_EVENT_TYPE_APPLICATION;
        } else{
            event.trackEventType = TrackEventType.TRACK_EVENT_TYPE_RETRY;
        }

        event.eventName = cursor.getString(cursor.getColumnIndexOrThrow("event_name"));
        event.sessionId = cursor.getString(cursor.getColumnIndexOrThrow("session_id"));
        event.eventStatus = cursor.getInt(cursor.getColumnIndexOrThrow("event_status"));
        event.isHb = cursor.getInt(cursor.getColumnIndexOrThrow("is_hb"));
        event.eventPriority = cursor.getInt(cursor.getColumnIndexOrThrow("event_priority"));
        event.eventStorageTime = cursor.getLong(cursor.getColumnIndexOrThrow("event_storage_time"));

        // A null or empty column, or text that is not valid JSON, leaves eventData unset without
        // failing the row.
        String eventDataStr = cursor.getString(cursor.getColumnIndexOrThrow("event_data"));
        if (!TextUtils.isEmpty(eventDataStr)) {
            try {
                event.eventData = new JSONObject(eventDataStr);
            } catch (JSONException e) {
                // 事件数据格式错误时忽略
            }
        }

        return event;
    }

    /**
     * 异步重置事件状态
     */
    public final void resetReportingEventsAsync() {
        try {
            // submit queues a DispatchRunnable, built from this dao and the number 4, on the
            // single-thread executor and returns at once. Submission failures are logged, not
            // thrown.
            executor.submit(new DispatchRunnable(this, 4));
        } catch (Throwable t) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "resetReportingEventsAsync failed", t);
        }
    }
}
