// Stand-in for com.facebook.appevents.j (Facebook SDK, R8-merged app events helper): the anonymous id of this app install.
package com.facebook.appevents;

import android.content.Context;

import java.util.UUID;

public final class j {
    private static String anonymousId;

    private j() {
    }

    /** The anonymous id, made once per process. */
    public static synchronized String a(Context context) {
        // Kept for this process only; the SDK stores the anonymous id in shared preferences, so it
        // lasts across launches.
        if (anonymousId == null) {
            anonymousId = UUID.randomUUID().toString();
        }
        return anonymousId;
    }
}
