// Stand-in for com.google.firebase.perf.v1.GaugeMetric (Firebase Performance): a gauge metric.
package com.google.firebase.perf.v1;

public final class GaugeMetric {
}
