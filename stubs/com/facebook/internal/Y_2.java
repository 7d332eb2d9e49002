// Stand-in for com.facebook.internal.Y_2 (Facebook SDK, R8-renamed server-protocol helper): the host dialogs are opened on.
package com.facebook.internal;

public final class Y_2 {
    private Y_2() {
    }

    /** The dialog authority; none is configured. */
    public static String h() {
        return "";
    }
}
