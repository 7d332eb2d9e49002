/*
 * A forwarding ApiResultCallback: each result goes straight to the wrapped callback on the
 * caller's thread. With a null wrapped callback, results are dropped.
 */
package com.vallania.sdk.base.common;

import com.vallania.sdk.flow.api.ApiResultCallback;

/**
 * Hands one tracked URL's result to the caller's callback (if any).
 */
public final class TrackCallback implements ApiResultCallback {
    public final ApiResultCallback callback;

    public TrackCallback(ApiResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        if (callback != null) callback.onResult(result);
    }
}
