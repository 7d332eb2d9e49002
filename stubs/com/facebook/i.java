// Stand-in for com.facebook.i (Facebook SDK, R8 name of AuthenticationTokenManager): the current token, its cache and the broadcaster of its changes.
package com.facebook;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class i {
    /** The manager, made once. */
    public static i e;

    /** Guards the making of e. */
    public static final Object d = new Object();

    public final LocalBroadcastManager a;
    public final a_2 b;
    public AuthenticationToken c;

    public i(LocalBroadcastManager broadcastManager, a_2 cache) {
        a = broadcastManager;
        b = cache;
    }

    /** The companion that hands out the manager of the signed-in user (u). */
    public static final Companion f = new Companion();

    public static final class Companion {
        private final Manager manager = new Manager();

        public Manager u() {
            return manager;
        }
    }

    /** No user signs in to Facebook here, so setting the current one (a) keeps nothing. */
    public static final class Manager {
        public void a(Object current, boolean save) {
        }
    }
}
