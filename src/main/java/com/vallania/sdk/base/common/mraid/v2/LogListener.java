package com.vallania.sdk.base.common.mraid.v2;

/**
 * Accepted by the MRAID ad view for API compatibility; it calls nothing on it.
 */
public interface LogListener {
}
