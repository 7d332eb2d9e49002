// Stand-in for com.facebook.internal.z (Facebook SDK, R8 name of a cache reader): nothing is cached here, so a read (b) finds nothing.
package com.facebook.internal;

public final class z {
    private z() {
    }

    public static Object b(Object key) {
        return null;
    }
}
