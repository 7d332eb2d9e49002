/*
 * Offers two ways to handle clicks on ad views. One wraps a listener so that taps within 500 ms of
 * the last accepted tap are dropped. The other is a per-view gate, kept in a weak map, that runs a
 * view's task once until unbind clears it.
 */
package com.vallania.sdk.flow.components.helper;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Binds click handling to ad views: a tap listener that ignores double taps, and the routing of
 * one click per view at a time (a view's click is routed until it is unbound).
 */
public final class ClickBinder {
    private static final long DOUBLE_TAP_MS = 500;
    private static final Map<View, String> pending = new WeakHashMap<>();

    private ClickBinder() {
    }

    public static void bind(View.OnClickListener listener, View view) {
        if (view == null) return;
        // The clock is kept in a one-slot array so the lambda can change it, and only accepted
        // taps move it. Taps at 1000, 1300 and 1600 ms run the first and third.
        final long[] last = {-1L};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (last[0] >= 0 && now - last[0] < DOUBLE_TAP_MS) return;
            last[0] = now;
            listener.onClick(v);
        });
    }

    /** Runs the click's task unless a click of the same view is still being routed. */
    public static void bind(String adType, View view, Runnable task) {
        // A null view is not gated, so its task always runs.
        if (view != null) {
            synchronized (pending) {
                if (pending.containsKey(view)) return;
                // Weak keys let a view's entry disappear once the view is garbage collected.
                pending.put(view, adType == null ? "" : adType);
            }
        }
        task.run();
    }

    public static void unbind(View view) {
        if (view == null) return;
        synchronized (pending) {
            pending.remove(view);
        }
    }
}
