/*
 * Puts views into a host container for a shown creative, and tracks an expansion along with a
 * main-thread close task that can be cancelled. The first constructor owns a container and a fresh
 * Creative. The second wraps an existing Creative with no container, so showView then always
 * returns at once.
 */
package com.velvovik.adapters.exchange.rendering.mraid.methods;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The MRAID methods of a shown creative: they change what its container shows; a is the creative,
 * f its expanded state while it is expanded (null otherwise).
 */
public class MraidMethods {
    @Nullable
    public final ViewGroup container;
    @NonNull
    public final Creative a;
    public Expanded f;

    public MraidMethods(@NonNull ViewGroup container) {
        this.container = container;
        this.a = new Creative();
    }

    public MraidMethods(@NonNull Creative creative) {
        this.container = null;
        this.a = creative;
    }

    /**
     * Shows the view in the container, in place of what it showed when replace is set. The layout
     * params, when given, size the view; onShown, when given, runs once the view is in.
     */
    public void showView(@Nullable View view, boolean replace, @Nullable ViewGroup.LayoutParams params,
                         @Nullable Runnable onShown) {
        if (view == null || container == null) return;
        // The container is cleared before adding, so with replace set the new view ends up as its
        // only child.
        if (replace) container.removeAllViews();
        // The view is detached from any current parent first, because addView throws when the
        // child already has one; this also covers a view already in this container.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        if (params != null) container.addView(view, params);
        else container.addView(view);
        // Made visible explicitly, in case an earlier close set it to GONE.
        view.setVisibility(View.VISIBLE);
        if (onShown != null) onShown.run();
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
        /**
         * Bound to the main looper, so the task runs on the UI thread whatever thread created the
         * Countdown.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        /** The task posted to the handler, if any. */
        @Nullable
        public Runnable task;

        public void cancel() {
            // Removes only the pending runs of the stored task and keeps the reference; c() is
            // what drops it.
            if (task != null) handler.removeCallbacks(task);
        }

        /** Drops the task. */
        public void c() {
            // Does not remove a posted run, so cancel() must come first if the task must not run.
            task = null;
        }
    }
}
