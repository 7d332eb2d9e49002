// Stand-in for com.inmobi.media.Ha (InMobi SDK, R8 name): there is no InMobi service here, so the call does nothing.
package com.inmobi.media;

public final class Ha {
    public static void a(xi value, Ha target, String text) {
    }

    public static void a(Ha target, String first, String second, String third) {
    }

    public static void a(Ha target, int value) {
    }
}
