// Stand-in for com.google.firebase.FirebaseApp (Firebase): the default app; holds every Firebase service's state, fresh for each new Application.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context applicationContext;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** A new Application (a new process start) gets a new app with empty services. */
    @Nullable
    public static synchronized FirebaseApp initializeApp(@NonNull Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultApp == null || defaultApp.applicationContext != appContext) {
            defaultApp = new FirebaseApp(appContext);
        }
        return defaultApp;
    }

    /**
     * Initializes from the running Application when nothing did so yet. The Application is looked
     * up before taking the lock: a background thread of a past start may ask while a new
     * Application is being created (and initializes here under the lock).
     */
    @NonNull
    public static FirebaseApp getInstance() {
        Context current = ActivityThread.currentApplication();
        return getInstance(current);
    }

    private static synchronized FirebaseApp getInstance(@Nullable Context current) {
        if (defaultApp == null || (current != null && defaultApp.applicationContext != current)) {
            if (current == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            defaultApp = new FirebaseApp(current);
        }
        return defaultApp;
    }

    @NonNull
    public Context getApplicationContext() {
        return applicationContext;
    }

    /** The one instance of a service class for this app, made on first use. */
    @NonNull
    public synchronized <T> T getService(@NonNull Class<T> type, @NonNull Function<FirebaseApp, T> factory) {
        Object service = components.get(type);
        if (service == null) {
            service = factory.apply(this);
            components.put(type, service);
        }
        return type.cast(service);
    }
}
