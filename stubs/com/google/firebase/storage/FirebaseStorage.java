// Stand-in for com.google.firebase.storage.FirebaseStorage (Firebase Storage): a bucket kept as files under the app's files dir.
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    private final File root;

    private FirebaseStorage(FirebaseApp app) {
        this.root = new File(app.getApplicationContext().getFilesDir(), "firebase-storage");
    }

    @NonNull
    public static FirebaseStorage getInstance() {
        return FirebaseApp.getInstance().getService(FirebaseStorage.class, FirebaseStorage::new);
    }

    @NonNull
    public StorageReference getReference(@NonNull String location) {
        StringBuilder path = new StringBuilder();
        for (String part : location.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            if (part.equals(".") || part.equals("..")) {
                throw new IllegalArgumentException("Invalid storage path: " + location);
            }
            path.append(path.length() == 0 ? "" : "/").append(part);
        }
        return new StorageReference(this, path.toString());
    }

    File fileFor(String path) {
        return new File(root, path);
    }
}
