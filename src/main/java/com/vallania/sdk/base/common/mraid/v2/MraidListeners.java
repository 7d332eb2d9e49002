/*
 * Holds the ad listener and the close callback chain that MraidBridgeHandler.close runs for
 * interstitials.
 */
package com.vallania.sdk.base.common.mraid.v2;

import com.vallania.sdk.base.common.banner.AdWebViewListener;

public final class MraidListeners {
    public AdWebViewListener adListener;

    public ChainedCallback closeHandler;
}
