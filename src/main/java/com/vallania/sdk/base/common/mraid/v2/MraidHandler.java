package com.vallania.sdk.base.common.mraid.v2;

/**
 * What an MraidWebView reports its page's events to.
 */
public interface MraidHandler {
}
