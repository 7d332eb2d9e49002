/*
 * Links a display creative to the view showing it. The view's shown counter is reached as
 * d.g_3.a_5.
 */
package com.velvovik.adapters.exchange.rendering.models;

import androidx.annotation.NonNull;

/**
 * A display creative's model: d is the view showing it while it is shown.
 */
public class g {
    /**
     * Null until some caller assigns a view; nothing in this class sets it.
     */
    public DisplayView d;

    /** The view a display creative is shown in; g_3 its state. */
    public static class DisplayView {
        @NonNull
        public final State g_3 = new State();
    }

    /** a_5: 2 once the ad has been shown. */
    public static class State {
        public int a_5;
    }
}
