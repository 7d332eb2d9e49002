// Stand-in for com.vungle.ads.internal.AnalyticsClient (Vungle (Liftoff) SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vungle.ads.internal;

import com.vungle.ads.internal.executor.j;

public class AnalyticsClient {
    public static void a(j j) {
    }
}
