// Stand-in for com.facebook.internal.i (Facebook SDK, R8 name of the SDK logger): w logs a message under a category and tag.
package com.facebook.internal;

import android.util.Log;

import com.facebook.y_2;

public final class i {
    private i() {
    }

    /** Where the merged class is built with a kind (the role it plays), the kind. */
    public int kind;

    public i(int kind) {
        this.kind = kind;
    }

    public static void w(y_2 behavior, String tag, String message) {
        // Always writes to logcat; the SDK logs only when this behavior is enabled.
        Log.d("FacebookSDK." + tag, behavior + ": " + message);
    }
}
