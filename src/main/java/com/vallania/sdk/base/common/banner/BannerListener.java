package com.vallania.sdk.base.common.banner;

/**
 * A banner's listener, also told of the page's own events (with or without a payload).
 */
public interface BannerListener extends AdWebViewListener {
    void onEventReceived();

    void onEmptyEventReceived();
}
