// Stand-in for com.facebook.internal.b_2 (Facebook SDK, R8 name of the attribution identifiers): none are read here, so a(...) gives null.
package com.facebook.internal;

import android.content.Context;

public class b_2 {
    /** Whether ad tracking is limited. */
    public boolean e;

    public static b_2 a(Context context) {
        // Always null here; the SDK reads the device's identifiers.
        return null;
    }
}
