// Stand-in for com.google.firebase.perf.v1.NetworkRequestMetric (Firebase Performance): a network request metric.
package com.google.firebase.perf.v1;

public final class NetworkRequestMetric {
}
