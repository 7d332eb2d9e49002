// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics): keeps the exceptions recorded, reports nothing.
package com.google.firebase.crashlytics;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private final List<Throwable> recorded = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return FirebaseApp.getInstance().getService(FirebaseCrashlytics.class, app -> new FirebaseCrashlytics());
    }

    public synchronized void recordException(@NonNull Throwable throwable) {
        // A null is kept here, whereas Crashlytics ignores a null throwable with a warning.
        recorded.add(throwable);
    }

    @NonNull
    public synchronized List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(recorded);
    }
}
