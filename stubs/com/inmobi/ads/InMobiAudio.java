// Stand-in for com.inmobi.ads.InMobiAudio (InMobi SDK, R8 member names): there is no InMobi service here, so the call does nothing.
package com.inmobi.ads;

public class InMobiAudio {
    public static void a(InMobiAudio audio) {
    }
}
