// Stand-in for com.google.firebase.perf.v1.TraceMetric (Firebase Performance): a trace metric.
package com.google.firebase.perf.v1;

public final class TraceMetric {
}
