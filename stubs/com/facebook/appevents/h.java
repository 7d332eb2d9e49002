// Stand-in for com.facebook.appevents.h (Facebook SDK, R8 name of the app-events queue): no events are kept here, so a flush (d) sends nothing.
package com.facebook.appevents;

public final class h {
    private h() {
    }

    public static void d(p_2 reason) {
    }
}
