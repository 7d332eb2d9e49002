// Stand-in for com.google.firebase.storage.UploadTask (Firebase Storage): the task of an upload to the local bucket.
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

/**
 * Succeeds with a snapshot that holds only its reference, without the byte counts or metadata
 * Firebase Storage reports.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    private final StorageReference reference;

    UploadTask(StorageReference reference) {
        this.reference = reference;
    }

    void succeed() {
        finish(new TaskSnapshot(reference), null);
    }

    void fail(Exception e) {
        finish(null, e);
    }

    public class TaskSnapshot {
        private final StorageReference storage;

        TaskSnapshot(StorageReference storage) {
            this.storage = storage;
        }

        @NonNull
        public StorageReference getStorage() {
            return storage;
        }
    }
}
