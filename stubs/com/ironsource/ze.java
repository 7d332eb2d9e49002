// Stand-in for com.ironsource.ze (ironSource LevelPlay SDK, R8-renamed): initializes the SDK's services for a context; no ironSource network is reached here, so it does nothing.
package com.ironsource;

import android.content.Context;

public class ze {
    public static void b(ze initializer, re settings, Context context, te listener, Context applicationContext) {
    }
}
