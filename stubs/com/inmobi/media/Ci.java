// Stand-in for com.inmobi.media.Ci (InMobi SDK, R8 name): there is no InMobi service here, so the call does nothing.
package com.inmobi.media;

public final class Ci {
    public static void a(Ci target) {
    }
}
