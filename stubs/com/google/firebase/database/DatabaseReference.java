// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database): a location in the in-memory tree to read, write, push to and transact on.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
        String[] segments = NodeUtil.segments(path);
        for (int i = 0; i < segments.length; i++) {
            NodeUtil.checkKey(segments[i], i == 0 ? ".info" : null);
        }
    }

    @NonNull
    public DatabaseReference child(@NonNull String pathString) {
        return new DatabaseReference(database, NodeUtil.join(path, pathString));
    }

    /** A child with a new unique key that sorts after every key pushed before it. */
    @NonNull
    public DatabaseReference push() {
        return child(database.pushKey());
    }

    @NonNull
    public Task<Void> setValue(@Nullable Object value) {
        Map<String, Object> writes = new LinkedHashMap<>();
        writes.put(path, ValueMapper.toNode(value));
        // The returned task is already complete because the write lands in memory at once, whereas
        // Firebase completes it when the server confirms the write.
        return database.write(writes);
    }

    /** Keys may be paths ("a/b"); every change lands at once, null values remove. */
    @NonNull
    public Task<Void> updateChildren(@NonNull Map<String, Object> update) {
        Map<String, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            String target = child(entry.getKey()).path;
            writes.put(target, ValueMapper.toNode(entry.getValue()));
        }
        return database.write(writes);
    }

    @NonNull
    public Task<Void> removeValue() {
        return setValue(null);
    }

    public void runTransaction(@NonNull Transaction.Handler handler) {
        database.runTransaction(this, handler);
    }

    @NonNull
    public OnDisconnect onDisconnect() {
        return new OnDisconnect(database, path);
    }

    @Nullable
    public String getKey() {
        int slash = path.lastIndexOf('/');
        return path.isEmpty() ? null : path.substring(slash + 1);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseReference && ((DatabaseReference) other).database == database
                && ((DatabaseReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
