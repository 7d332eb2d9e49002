/*
 * With progress 30, COUNT draws a 108-degree arc and COUNT_BACK a 252-degree arc.
 */
package com.vallania.sdk.base.common.mraid;

/**
 * How a CircleProgressView's ring fills: COUNT grows with the progress, COUNT_BACK shrinks.
 */
public enum ProgressType {
    COUNT, COUNT_BACK
}
