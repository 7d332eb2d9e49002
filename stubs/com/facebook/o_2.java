// Stand-in for com.facebook.o_2 (the Facebook SDK's R8-renamed FacebookSdk): only the initialization flags the app reads and sets; no Facebook service is reached.
package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class o_2 {
    /** Whether the SDK has been initialized. */
    public static final AtomicBoolean p = new AtomicBoolean(false);
    /** Auto-initialization of app events, set by the app after init. */
    public static volatile boolean t;

    /** The SDK object itself, read to load the class. */
    public static final o_2 a = new o_2();

    private o_2() {
    }

    private static final Executor executor = Executors.newSingleThreadExecutor();

    /** The application context; none is kept (the stand-in is initialized without one). */
    public static Context a() {
        // Null even after l(); the SDK returns the application context, and throws if it is asked
        // before initialization.
        return null;
    }

    /** The Facebook app id; none is configured. */
    public static String b() {
        return null;
    }

    /** The Graph API version path segment; none is configured. */
    public static String e() {
        return "";
    }

    /** The executor the SDK runs its background work on. */
    public static Executor d() {
        return executor;
    }

    /** Initializes the SDK once. */
    public static synchronized void l() {
        p.set(true);
    }
}
