/*
 * Mutable load milestones shared by a request's timings. Durations are differences between fields,
 * for example loadEnd 1500 minus startTime 1000 gives a 500 ms load, and they only make sense when
 * both fields are non-zero.
 */
package com.talmevex.adsdk.api.core;

/**
 * Milestones of one ad load, in elapsedRealtime milliseconds; 0 means not reached.
 */
public class AdTiming {
    public long startTime;
    public long queueStart;
    public long netStart;
    public long loadEnd;
    public long fillEnd;

    public long getStartTime() {
        return startTime;
    }

    public long getQueueStart() {
        return queueStart;
    }

    public long getNetStart() {
        return netStart;
    }

    public long getLoadEnd() {
        return loadEnd;
    }

    public long getFillEnd() {
        return fillEnd;
    }
}
