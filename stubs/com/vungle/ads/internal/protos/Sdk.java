// Stand-in for com.vungle.ads.internal.protos.Sdk (Vungle (Liftoff) SDK): the metric types the glue classes pass along; none is sent here.
package com.vungle.ads.internal.protos;

public final class Sdk {
    public static final class SDKMetric {
        public enum SDKMetricType {
        }
    }
}
