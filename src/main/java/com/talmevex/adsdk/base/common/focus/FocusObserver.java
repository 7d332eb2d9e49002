/*
 * Wraps each Listener in a ViewTreeObserver focus listener and remembers the wrapper. unregister
 * can then detach the same object that register attached.
 */
package com.talmevex.adsdk.base.common.focus;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tells listeners when the window a view is in gains or loses focus.
 */
public final class FocusObserver {
    /**
     * Weak keys let an entry disappear once its listener is no longer reachable. Access is
     * synchronized because register and unregister may be called from different threads.
     */
    private static final Map<Listener, ViewTreeObserver.OnWindowFocusChangeListener> REGISTERED = new WeakHashMap<>();

    private FocusObserver() {
    }

    public static void register(View view, Listener listener) {
        if (view == null || listener == null) {
            return;
        }
        // Each method reference is a new object, which is why the wrapper is stored: a fresh one
        // could not be matched for removal.
        ViewTreeObserver.OnWindowFocusChangeListener observer = listener::onFocusChanged;
        synchronized (REGISTERED) {
            // Registering the same listener again replaces the stored wrapper, so a later
            // unregister detaches only the newest one.
            REGISTERED.put(listener, observer);
        }
        view.getViewTreeObserver().addOnWindowFocusChangeListener(observer);
    }

    public static void unregister(View view, Listener listener) {
        if (view == null || listener == null) {
            return;
        }
        ViewTreeObserver.OnWindowFocusChangeListener observer;
        synchronized (REGISTERED) {
            // The mapping is dropped even if the view's tree observer is dead, so a second
            // unregister does nothing.
            observer = REGISTERED.remove(listener);
        }
        // Removing from a dead ViewTreeObserver throws IllegalStateException, so the call is
        // skipped in that case.
        if (observer != null && view.getViewTreeObserver().isAlive()) {
            view.getViewTreeObserver().removeOnWindowFocusChangeListener(observer);
        }
    }

    public interface Listener {
        void onFocusChanged(boolean hasFocus);
    }
}
