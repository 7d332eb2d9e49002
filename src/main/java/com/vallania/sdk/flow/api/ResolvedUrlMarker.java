/*
 * Fallback completion for the inline-install step. It resumes the click with the URL that
 * resolution produced, and reads the downstream callback through its parent, so it continues the
 * same click that the parent started.
 */
package com.vallania.sdk.flow.api;

import static com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent.CUSTOM;

import com.vallania.sdk.base.common.Marker;
import com.vallania.sdk.base.common.UrlResolvedCallback;
import com.vallania.sdk.base.common.logging.VallaniaLog;

/**
 * Completion used when no inline-install URL is obtained: it continues the click with the resolved
 * URL unchanged.
 */
class ResolvedUrlMarker implements Marker {
    public final InlineInstallCheckCallback parent;
    public final String resolvedUrl;

    public ResolvedUrlMarker(InlineInstallCheckCallback parent, String resolvedUrl) {
        this.parent = parent;
        this.resolvedUrl = resolvedUrl;
    }

    public void onFinished() {
        // This log line says onError, but the same method also runs when no request was sent or
        // when the answer had no URL.
        VallaniaLog.log(CUSTOM, "resolveUrlAndCheckInline, onFinished, market, requestInline onError");
        UrlResolvedCallback callback = parent.callback;
        // Guards against a missing downstream callback.
        if (callback != null) {
            callback.onUrlResolved(resolvedUrl);
        }
    }
}
