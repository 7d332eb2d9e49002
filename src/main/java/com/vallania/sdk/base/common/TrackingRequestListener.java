/*
 * Handles the outcome of one HTTP request to a tracking URL. On success it notifies pending
 * callbacks, records how long the URL stays resolved, releases the URL's lock and removes it from
 * the in-flight set. On failure it retries statuses that may be temporary while attempts remain,
 * scheduling TrackHandler.sendTrackRequest with the next attempt number after a backoff delay.
 * Otherwise it ends the track through finishTrack.
 */
package com.vallania.sdk.base.common;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.executor.ThreadPools;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.model.api.TrackResult;
import com.vallania.sdk.base.network.BackoffUtils;
import com.vallania.sdk.base.network.MaticooRequest;
import com.vallania.sdk.base.network.volley.VolleyError;
import com.vallania.sdk.track.api.TrackResponse;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class TrackingRequestListener implements MaticooRequest.Listener<TrackResponse> {
    public final String url;
    /**
     * The attempt number this listener handles; a retry is scheduled with it plus one.
     */
    public final int retryCount;
    public final int maxRetries;
    /**
     * The number of seconds a successful URL stays resolved.
     */
    public final int cacheSeconds;

    /**
     * The parameter order differs from the field order: cacheSeconds comes before maxRetries.
     */
    public TrackingRequestListener(String url, int retryCount, int cacheSeconds, int maxRetries) {
        this.url = url;
        this.retryCount = retryCount;
        this.cacheSeconds = cacheSeconds;
        this.maxRetries = maxRetries;
    }

    @Override
    public final void onSuccessResponse(TrackResponse response) {
        try {
            // A success result has an empty message and carries the attempt number it succeeded
            // on.
            TrackResult result = new TrackResult(true, this.url, "", false, this.retryCount);
            TrackHandler.notifyPendingCallbacks(this.url,result);

            // The long cast happens before the multiply, so large values do not overflow int. For
            // example, 3600 seconds gives an expiry 3,600,000 ms from now.
            long expireTime = System.currentTimeMillis() + (long)this.cacheSeconds * 1000L;
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "TrackHandler, start Resolved Url, success, time = "
                            + com.vallania.sdk.base.network.volley.toolbox.e.a(new Date(expireTime)));
            // After callbacks are notified, the expiry is stored, the lock is released and the URL
            // leaves the in-flight set.
            TrackHandler.trackExpireTimes.put(this.url, expireTime);
            TrackHandler.removeUrlLock(this.url);
            TrackHandler.trackingUrls.remove(this.url);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [TrackHandler] makeTrackingHttpRequest onSuccessResponse call back Failed: ", e));
            String errorMsg = e.getMessage() != null ? e.getMessage() : "onSuccessResponse exception";
            // An exception while recording success ends the track as a failure with that message.
            TrackHandler.finishTrack(this.retryCount, this.url, errorMsg);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        String errorMsg = error != null && error.getMessage() != null ? error.getMessage() : "unknown error";
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "TrackHandler, start Resolved trackUrl:  " + this.url + " failed message = " + errorMsg + ", retryCount=" + this.retryCount);

        try {
            // -1 means no HTTP response arrived at all, for example a connection failure or a
            // missing error object.
            int statusCode = error != null && error.networkResponse != null ? error.networkResponse.statusCode : -1;
            // Status -1, 5xx, 408 and 429 are retried; any other status, such as 404, finishes at
            // once.
            boolean shouldRetry = statusCode == -1
                    || (statusCode >= 500 && statusCode < 600) || statusCode == 408 || statusCode == 429;
            // With maxRetries 3, attempts 0 to 2 can retry; at retryCount 3 the track finishes.
            boolean underMax = this.retryCount < this.maxRetries;

            if (shouldRetry && underMax) {
                int nextAttempt = this.retryCount + 1;
                long delayMs;
                if (statusCode != -1 && error != null && error.networkResponse != null) {
                    // With a server response, the delay comes from BackoffUtils using the attempt
                    // number and the response headers.
                    delayMs = BackoffUtils.computeDelay(nextAttempt, error.networkResponse.headers);
                } else {
                    // Exponential backoff capped at 10s, plus up to 20% jitter
                    long baseDelay = Math.min((long) (Math.pow(2.0, this.retryCount) * 1000.0), 10000L);
                    // Without one, retryCount 2 gives a 4000 ms base plus up to 800 ms of jitter.
                    // retryCount 4 gives 16000, capped to 10000, plus up to 2000. Because the cap
                    // applies before jitter, the delay can reach 12000 ms.
                    delayMs = baseDelay + (long) (BackoffUtils.random.nextDouble() * (baseDelay * 0.2));
                }

                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                        "TrackHandler, schedule retry url : " + this.url + " Next attempt=" + nextAttempt + "/" + this.maxRetries +
                                ", delayMs=" + delayMs + " statusCode:" + statusCode);

                // Schedule retry
                try {
                    // The retry sends a fresh request with nextAttempt, and this listener takes no
                    // further part. If scheduling throws, the error is only logged.
                    ThreadPools.getTrackRetryExecutor().schedule(
                            () -> TrackHandler.sendTrackRequest(url, cacheSeconds, nextAttempt, maxRetries),
                            delayMs, TimeUnit.MILLISECONDS);
                } catch (Throwable t) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "schedule(Track-Retry) error", t);
                }
            } else {
                // When no retry is made, the track finishes with the current attempt number and
                // the error message.
                TrackHandler.finishTrack(this.retryCount, this.url, errorMsg);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [TrackHandler] makeTrackingHttpRequest onErrorResponse call back Failed: ", e));
            // An exception without a message finishes with an empty message.
            String errorMsgForFinish = e.getMessage() != null ? e.getMessage() : "";
            TrackHandler.finishTrack(this.retryCount, this.url, errorMsgForFinish);
        }
    }
}
