// Stand-in for com.google.firebase.storage.StorageReference (Firebase Storage): one file in the local bucket; upload, http download URL (served on 127.0.0.1), delete.
package com.google.firebase.storage;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** Writes the bytes over any earlier file at this path. */
    @NonNull
    public UploadTask putBytes(@NonNull byte[] bytes) {
        UploadTask task = new UploadTask(this);
        File file = storage.fileFor(path);
        File dir = file.getParentFile();
        if (path.isEmpty() || (dir != null && !dir.isDirectory() && !dir.mkdirs())) {
            task.fail(new IOException("Cannot write " + file));
            return task;
        }
        // The bytes are written on the calling thread, so the task is already complete on return,
        // unlike a real upload, which runs in the background.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            task.fail(e);
            return task;
        }
        task.succeed();
        return task;
    }

    @NonNull
    public Task<Uri> getDownloadUrl() {
        File file = storage.fileFor(path);
        if (!file.isFile()) {
            // The real class fails here with a StorageException for an object that is not found,
            // not a FileNotFoundException.
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        try {
            return Tasks.forResult(storage.downloadUrl(path));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    @NonNull
    public Task<Void> delete() {
        File file = storage.fileFor(path);
        if (!file.isFile() || !file.delete()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        return "gs://local/" + path;
    }
}
