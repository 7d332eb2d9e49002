// Stand-in for com.facebook.internal.X_2 (Facebook SDK, R8 name of a native app call attachment): an image attached to a share, by its attachment URL.
package com.facebook.internal;

import java.util.UUID;

public class X_2 {
    /** The attachment URL handed to the share dialog. */
    public final String d;

    public X_2(UUID callId) {
        d = "content://com.facebook.app.FacebookContentProvider/" + callId + "/" + UUID.randomUUID();
    }
}
