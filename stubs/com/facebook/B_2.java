// Stand-in for com.facebook.B_2 (Facebook SDK, R8-renamed): the feature checks the session start makes; nothing is enabled.
package com.facebook;

public final class B_2 {
    private B_2() {
    }

    /** Whether app events are logged automatically; not here. */
    public static boolean c() {
        return false;
    }

    public static final class a {
        private a() {
        }

        public static void e() {
        }
    }

    public static final class g {
        private g() {
        }

        public static boolean a() {
            return false;
        }
    }
}
