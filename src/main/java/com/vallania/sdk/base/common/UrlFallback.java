/*
 * The last resort once every URL action has failed; this base version does nothing.
 */
package com.vallania.sdk.base.common;

/**
 * What is done when no URL action could open a click: nothing beyond reporting the failure.
 */
public class UrlFallback {
    public void onFailed(String url, UrlAction lastFailedAction) {
    }
}
