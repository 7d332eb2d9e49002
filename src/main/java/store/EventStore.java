/*
 * Persists pending events and drop counters in SQLite through the helper's writable database.
 * loadEvents reads one page of a delivery context's events. recordDropped adds to a counter kept
 * for each source and reason, and inserts that row on first use. The static helpers close cursors
 * after use and format ids as an SQL list.
 */
package store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import delivery.DeliveryContext;
import logging.DropReason;

/**
 * The events waiting to be sent, in the events table of the store's database (with their
 * metadata in event_metadata), and the counts of events dropped, in log_event_dropped.
 */
public final class EventStore {
    public final SQLiteOpenHelper helper;
    public final StoreConfig config;
    public final Clock clock;

    public EventStore(SQLiteOpenHelper helper, StoreConfig config, Clock clock) {
        this.helper = helper;
        this.config = config;
        this.clock = clock;
    }

    /**
     * getWritableDatabase opens or creates the database and may upgrade it, so the first call can
     * be slow or throw.
     */
    public SQLiteDatabase openDatabase() {
        return helper.getWritableDatabase();
    }

    /** Up to limit events of the context's backend and priority, oldest first. */
    public List<StoredEvent> loadEvents(SQLiteDatabase db, DeliveryContext context, int limit) {
        List<StoredEvent> events = new ArrayList<>();
        // Matches the backend name and the priority's ordinal, orders rows by _id, and passes
        // limit as the row cap, so a limit of 50 returns at most 50 events.
        Cursor cursor = db.query("events", new String[]{"_id", "transport_name"},
                "backend_name = ? AND priority = ?",
                new String[]{context.backendName, String.valueOf(context.priority.ordinal())},
                null, null, "_id", String.valueOf(limit));
        try {
            // Column 0 is _id and column 1 is transport_name, in the order the projection lists
            // them.
            while (cursor.moveToNext()) {
                EventRecord event = new EventRecord(cursor.getString(1), Collections.emptyMap());
                events.add(new StoredEvent(cursor.getLong(0), context, event));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }
        return events;
    }

    /** Adds count to the events of transportName dropped for reason. */
    public void recordDropped(long count, DropReason reason, String transportName) {
        SQLiteDatabase db = openDatabase();
        // The same two values select the row in both the query and the update; the reason is
        // stored as its ordinal, so reordering DropReason changes which rows match.
        String[] key = {transportName, String.valueOf(reason.ordinal())};
        Cursor cursor = db.rawQuery("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?", key);
        try {
            // When the row exists, count is added to its total: 3 stored plus a count of 2 writes
            // 5.
            if (cursor.moveToFirst()) {
                ContentValues values = new ContentValues();
                values.put("events_dropped_count", cursor.getLong(0) + count);
                db.update("log_event_dropped", values, "log_source = ? AND reason = ?", key);
                // Returns before the insert, and the finally block still closes the cursor.
                return;
            }
        } finally {
            cursor.close();
        }
        // No row exists yet for this source and reason, so one is created starting at count.
        ContentValues values = new ContentValues();
        values.put("log_source", transportName);
        values.put("reason", reason.ordinal());
        values.put("events_dropped_count", count);
        db.insert("log_event_dropped", null, values);
    }

    /** What the function makes of the cursor; the cursor is closed after. */
    public static Object tryWithCursor(Cursor cursor, StoreFunction function) {
        // The cursor is closed whether apply returns or throws.
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The ids as an SQL list, e.g. (1,2,3). */
    public static String toIdList(Iterable<?> ids) {
        // Writes each element through append with no quoting, so ids {1, 2, 3} give (1,2,3), a
        // single id gives (7), and an empty input gives ().
        StringBuilder builder = new StringBuilder("(");
        Iterator<?> iterator = ids.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next());
            if (iterator.hasNext()) {
                builder.append(',');
            }
        }
        return builder.append(')').toString();
    }
}
