package com.vallania.sdk.base.common.mraid.v2;

/**
 * The MRAID ad view's public listener.
 */
public interface MraidApiListener extends CloseCallback {
}
