// Stand-in for com.inmobi.media.L4 (InMobi SDK, R8 name): there is no InMobi service here, so the call does nothing.
package com.inmobi.media;

public final class L4 {
    public static void a(L4 target) {
    }
}
