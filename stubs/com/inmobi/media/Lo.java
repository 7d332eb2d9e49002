// Stand-in for com.inmobi.media.Lo (InMobi SDK, R8 name): there is no InMobi service here, so the call does nothing.
package com.inmobi.media;

public final class Lo {
    public static void a(Lo target) {
    }
}
