package com.velvovik.adapters.exchange.rendering.mraid.methods;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The MRAID methods of a shown creative: a is the creative, f its expanded state while it is
 * expanded (null otherwise).
 */
public class MraidMethods {
    @NonNull
    public final Creative a;
    public Expanded f;

    public MraidMethods(@NonNull Creative creative) {
        this.a = creative;
    }

    /** The creative the methods act on; c_3 is its model. */
    public static class Creative {
        @Nullable
        public Object c_3;
    }

    /** An expansion: f whether the expanded ad is an MRAID ad, e_3 its close countdown if one runs. */
    public static class Expanded {
        public boolean f;
        public Countdown e_3;
    }

    /** A task posted to the main thread to close the expanded ad, until it is cancelled. */
    public static class Countdown {
        private final Handler handler = new Handler(Looper.getMainLooper());
        /** The task posted to the handler, if any. */
        @Nullable
        public Runnable task;

        public void cancel() {
            if (task != null) handler.removeCallbacks(task);
        }

        /** Drops the task. */
        public void c() {
            task = null;
        }
    }
}
