/*
 * Measures a click's total duration from a start timestamp taken by the caller, logs the elapsed
 * milliseconds when the result arrives, then forwards the result.
 */
package com.vallania.sdk.flow.api;

import static com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent.CUSTOM;

import com.vallania.sdk.base.common.logging.VallaniaLog;

/**
 * Wraps a click's result callback: logs how long the click took from its start, then passes the
 * result on (a null callback drops it).
 */
class ClickTimingCallback implements ApiResultCallback {
    public final long startTime;
    public final ApiResultCallback callback;

    public ClickTimingCallback(long startTime, ApiResultCallback callback) {
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onApiResult(Object result) {
        // Elapsed time is wall-clock milliseconds, so startTime must come from
        // System.currentTimeMillis for the difference to mean anything.
        VallaniaLog.log(CUSTOM, "handle click finished in " + (System.currentTimeMillis() - startTime) + " ms");
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
