package com.vallania.sdk.base.common.banner;

/**
 * A listener that also hears of MRAID state changes (1 loading, 2 default, 3 expanded, 4 resized,
 * 5 hidden).
 */
public interface StateAwareAdWebViewListener extends AdWebViewListener {
    void onStateChanged(int state);
}
