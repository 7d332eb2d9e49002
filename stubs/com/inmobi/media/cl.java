// Stand-in for com.inmobi.media.cl (InMobi SDK, R8 name): there is no InMobi service here, so the call does nothing.
package com.inmobi.media;

import com.inmobi.ads.InMobiAdRequestStatus;

public final class cl {
    public static void a(m1 owner, cl target, InMobiAdRequestStatus status) {
    }
}
