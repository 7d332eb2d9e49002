// Stand-in for com.facebook.internal.X_2 (Facebook SDK, R8 name of a native app call attachment): an image attached to a share, by its attachment id.
package com.facebook.internal;

import java.util.UUID;

public class X_2 {
    /** The id the share dialog reads the attachment by. */
    public final String d;

    public X_2(UUID callId) {
        d = callId + "/" + UUID.randomUUID();
    }
}
