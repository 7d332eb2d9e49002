package com.vallania.sdk.base.common.mraid.v2;

/**
 * Told when an interstitial MRAID ad asks to close.
 */
public interface CloseCallback {
    void onClose();
}
