// Stand-in for com.mbridge.msdk.config.manager.a_2 (Mintegral SDK, R8 name): there is no Mintegral config server here, so a does nothing.
package com.mbridge.msdk.config.manager;

import android.content.Context;

public final class a_2 {
    public static void a(a_2 manager, Context context, String appId) {
    }
}
