/*
 * A subclass of ApiResult that exposes only the tracking constructor, so trackingStatus always
 * equals success when the object is created.
 */
package com.vallania.sdk.base.common.model.api;

/**
 * The result of tracking one URL.
 */
public class TrackingResult extends ApiResult {
    public TrackingResult(boolean success, String trackUrl, String errorMsg, boolean error, int retryCount) {
        super(success, trackUrl, errorMsg, error, retryCount);
    }
}
