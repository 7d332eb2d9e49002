/*
 * Adds nothing to TrackingResult; its constructor passes the tracking fields unchanged to
 * ApiResult's tracking constructor.
 */
package com.vallania.sdk.base.common.model.api;

/**
 * A URL tracked by a request that the server answered.
 */
public class TrackResult extends TrackingResult {
    public TrackResult(boolean success, String trackUrl, String errorMsg, boolean error, int retryCount) {
        super(success, trackUrl, errorMsg, error, retryCount);
    }
}
