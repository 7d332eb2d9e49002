// Stand-in for com.vungle.ads.internal.AnalyticsClient (Vungle (Liftoff) SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vungle.ads.internal;

import com.vungle.ads.internal.executor.j;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.s_2;

public class AnalyticsClient {
    public static void a(j j) {
    }

    public static void b(Sdk.SDKMetric.SDKMetricType type, long value, s_2 details, String message) {
    }
}
