// Stand-in for com.facebook.f (Facebook SDK, R8 name of a deferred SDK task): no Facebook service here, so running it (a) does nothing.
package com.facebook;

public final class f {
    public void a() {
    }

    /** The companion that hands out the access-token manager (t). */
    public static final Companion f = new Companion();

    public static final class Companion {
        private final Manager manager = new Manager();

        public Manager t() {
            return manager;
        }
    }

    /** The access-token manager; no user signs in to Facebook here, so setting the token (c) keeps nothing. */
    public static final class Manager {
        /**
         * The SDK makes the token current and broadcasts the change; this stub ignores both
         * arguments.
         */
        public void c(AccessToken token, boolean save) {
        }
    }
}
