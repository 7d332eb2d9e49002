/*
 * Turns a table query into LiveData. While observed, it registers with AppDatabase for change
 * notices on one table, reruns the query on the database's query executor at activation and after
 * each notice, and posts the result to observers.
 */
package com.norritec.meet.call.people.livechat.messages.database;

import android.util.Log;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;

/**
 * A query's result as LiveData: while it has active observers it runs the query off the main
 * thread when it becomes active and again after each DAO write to its table.
 */
final class TableLiveData<T> extends LiveData<T> {
    private final AppDatabase db;
    private final String table;
    private final Callable<T> query;
    /**
     * A single Runnable is kept so that removeTableObserver gets the same object that
     * addTableObserver registered; a fresh method reference each time might not match.
     */
    private final Runnable onTableChanged = this::refresh;

    TableLiveData(AppDatabase db, String table, Callable<T> query) {
        this.db = db;
        this.table = table;
        this.query = query;
    }

    @Override
    protected void onActive() {
        db.addTableObserver(table, onTableChanged);
        // Runs once at activation so an observer coming back gets data that changed while no
        // notices were being received.
        refresh();
    }

    @Override
    protected void onInactive() {
        db.removeTableObserver(table, onTableChanged);
    }

    private void refresh() {
        db.queryExecutor().execute(() -> {
            try {
                // postValue is used because this runs on the executor thread, not the main thread;
                // if the query throws, the old value stays and only a warning is logged.
                postValue(query.call());
            } catch (Exception e) {
                Log.w("AppDatabase", "LiveData query on " + table + " failed: " + e.getMessage());
            }
        });
    }
}
