// Stand-in for com.inmobi.media.i2 (InMobi SDK, R8 name): there is no InMobi service here, so the call does nothing.
package com.inmobi.media;

public class i2 {
    public static void a(i2 target, int value) {
    }
}
