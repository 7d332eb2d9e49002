/*
 * The base of ApiResult, holding the tracking fields. A fresh instance reports false, "" and 0, so
 * its strings are never null unless assigned null.
 */
package com.vallania.sdk.base.common.model.api;

/**
 * How tracking a URL went: whether it was tracked, the URL, whether it ended in error and with
 * which message, and how many retries it took.
 */
public class TrackingResponse {
    public boolean trackingStatus;
    public boolean success;
    public String trackUrl = "";
    public boolean error;
    public String errorMsg = "";
    public int retryCount;
}
