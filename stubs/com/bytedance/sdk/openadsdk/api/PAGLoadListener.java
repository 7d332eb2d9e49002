// Stand-in for com.bytedance.sdk.openadsdk.api.PAGLoadListener (Pangle SDK): the result of one ad load.
package com.bytedance.sdk.openadsdk.api;

public interface PAGLoadListener<T> {
    void onAdLoaded(T ad);

    void onError(int code, String message);
}
