// Stand-in for com.facebook.internal.y_2 (Facebook SDK, R8 name of a pending cache read): holds the key to read (b) and the callback given the result (a).
package com.facebook.internal;

public final class y_2 {
    public final Callback a;
    public final Object b;

    public y_2(Callback callback, Object key) {
        this.a = callback;
        this.b = key;
    }

    // Stand-in for the read's callback.
    public interface Callback {
        void c(Object result);
    }
}
