// Stand-in for com.google.firebase.perf.transport.TransportManager (Firebase Performance, R8 member names): f, c and d keep the gauge, trace and network metrics logged; nothing is sent.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;

import java.util.ArrayList;
import java.util.List;

public class TransportManager {
    private final List<Object> logged = new ArrayList<>();

    /**
     * Metrics only pile up in this list and the process state is ignored, while the real
     * TransportManager queues them for upload.
     */
    private static void log(TransportManager manager, Object metric) {
        synchronized (manager.logged) {
            manager.logged.add(metric);
        }
    }

    public static void f(TransportManager manager, GaugeMetric metric, ApplicationProcessState state) {
        log(manager, metric);
    }

    public static void c(TransportManager manager, TraceMetric metric, ApplicationProcessState state) {
        log(manager, metric);
    }

    public static void d(TransportManager manager, NetworkRequestMetric metric, ApplicationProcessState state) {
        log(manager, metric);
    }
}
