/*
 * Adds a banner completion event that also carries the loaded BannerView. Its default does
 * nothing.
 */
package com.vallania.sdk.callbacks;

import com.vallania.sdk.base.common.MaticooIds;
import com.vallania.sdk.flow.components.banner.BannerView;

/**
 * A banner listener that gets the loaded banner's view, to add to the app's layout.
 */
public interface AdCallbackListener extends AdCallback {
    /**
     * This is a separate overload from the one-argument onAdComplete, so overriding one does not
     * change the other.
     */
    default void onAdComplete(MaticooIds ids, BannerView bannerView) {
    }
}
