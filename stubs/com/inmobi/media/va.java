// Stand-in for com.inmobi.media.va (InMobi SDK, R8 name): there is no InMobi service here, so the call does nothing.
package com.inmobi.media;

import android.app.Activity;
import android.content.Context;

public final class va {
    public static void a(va target, xi value, Context context) {
    }

    public static void a(va target, xa value, Activity activity) {
    }

    public static void a(xi xi, va va, int i) {
    }
}
