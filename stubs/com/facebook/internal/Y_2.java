// Stand-in for com.facebook.internal.Y_2 (Facebook SDK, R8 name of the native app call attachment store): makes attachments; storing them does nothing here.
package com.facebook.internal;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.Collection;
import java.util.UUID;

public final class Y_2 {
    private Y_2() {
    }

    public static X_2 c(UUID callId, Bitmap bitmap) {
        return new X_2(callId);
    }

    public static X_2 d(UUID callId, Uri uri) {
        return new X_2(callId);
    }

    /** Stores the attachments for the share dialog to read. */
    public static void a(Collection<X_2> attachments) {
    }

    /** The dialog authority; none is configured. */
    public static String h() {
        return "";
    }
}
