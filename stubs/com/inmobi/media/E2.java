// Stand-in for com.inmobi.media.E2 (InMobi SDK, R8 name): there is no InMobi service here, so the call does nothing.
package com.inmobi.media;

public final class E2 {
    public static void a(E2 target) {
    }
}
