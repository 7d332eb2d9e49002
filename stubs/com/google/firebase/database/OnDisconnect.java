// Stand-in for com.google.firebase.database.OnDisconnect (Firebase Realtime Database): writes kept until the client goes offline (goOffline), then applied.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class OnDisconnect {
    private final FirebaseDatabase database;
    private final String path;

    OnDisconnect(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    @NonNull
    public Task<Void> setValue(@Nullable Object value) {
        database.addDisconnectWrite(path, ValueMapper.toNode(value));
        // Returns a task that is already complete, while the real SDK's task completes only once
        // the server acknowledges the write.
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> removeValue() {
        database.addDisconnectWrite(path, null);
        return Tasks.forResult(null);
    }

    /** Drops the writes kept for this location and below it. */
    @NonNull
    public Task<Void> cancel() {
        database.cancelDisconnectWrites(path);
        return Tasks.forResult(null);
    }
}
