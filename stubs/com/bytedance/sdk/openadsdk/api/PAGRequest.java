// Stand-in for com.bytedance.sdk.openadsdk.api.PAGRequest (Pangle SDK): what one ad load asks for; with an ad string (a bid response) the SDK renders that ad instead of asking its server. Here no ad server answers: a load is counted by the SDK's request limiter, then answered on the main looper with no fill, or with the limit when the limiter holds requests back.
package com.bytedance.sdk.openadsdk.api;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.core.frequency.RequestLimiter;

public class PAGRequest {
    /** The error code of a load the request limiter holds back (outside the server's codes). */
    public static final int CODE_FREQUENCY_LIMITED = -8;

    private String adString;

    public void setAdString(String adString) {
        this.adString = adString;
    }

    /** Answers a load of the ad type (the limiter's key). */
    public static void answer(String adType, PAGLoadListener<?> listener) {
        boolean limited = RequestLimiter.checkAndRecord(adType);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (limited) {
                listener.onError(CODE_FREQUENCY_LIMITED, "Request frequency limit reached");
            } else {
                listener.onError(20001, "No fill");
            }
        });
    }
}
