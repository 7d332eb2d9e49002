/*
 * A result object with three constructors for three outcomes: a tracked URL, a click an action
 * handled, and a click that failed. Each constructor sets only its own fields and leaves the rest
 * at false, 0 or "". Through TrackingResponse, tracking and click results share the success, error
 * and errorMsg fields.
 */
package com.vallania.sdk.base.common.model.api;

/**
 * The result an API provider hands back: of tracking a URL, or of handling a click (the action
 * that handled it, the click and final URLs, the redirect state, or the error).
 */
public class ApiResult extends TrackingResponse {
    public String action = "";
    public String clickUrl = "";
    public String clickThroughUrl = "";
    public int redirectStatus;
    public boolean redirectHandled;
    public boolean fromReplacedUrl;

    /** A tracking result. */
    public ApiResult(boolean success, String trackUrl, String errorMsg, boolean error, int retryCount) {
        this.success = success;
        // trackingStatus mirrors success for tracking results; the click constructors leave it
        // false.
        this.trackingStatus = success;
        this.trackUrl = trackUrl;
        this.errorMsg = errorMsg;
        this.error = error;
        this.retryCount = retryCount;
    }

    /** A click handled by an action, which opened clickThroughUrl. */
    public ApiResult(String action, String clickUrl, String clickThroughUrl, int redirectStatus) {
        // For a handled click, error stays false and errorMsg stays "".
        this.success = true;
        this.action = action;
        this.clickUrl = clickUrl;
        this.clickThroughUrl = clickThroughUrl;
        this.redirectStatus = redirectStatus;
    }

    /** A click that failed. */
    public ApiResult(String clickUrl, String errorMsg) {
        this.success = false;
        this.error = true;
        this.clickUrl = clickUrl;
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        // clickThroughUrl, the redirect fields and retryCount are left out of this text.
        return "ApiResult{success=" + success + ", action=" + action + ", clickUrl=" + clickUrl
                + ", trackUrl=" + trackUrl + ", errorMsg=" + errorMsg + "}";
    }
}
