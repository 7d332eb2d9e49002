// Stand-in for com.inmobi.media.B0_2 (InMobi SDK, R8 name): there is no InMobi service here, so the call does nothing.
package com.inmobi.media;

public final class B0_2 {
    public static void a(B0_2 target) {
    }
}
