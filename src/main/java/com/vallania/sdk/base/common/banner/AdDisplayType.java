/*
 * The three placements an ad web view can be rendered in.
 */
package com.vallania.sdk.base.common.banner;

/**
 * Where an ad web view is shown: inline as a banner, full screen as an interstitial, or as a
 * video's end card.
 */
public enum AdDisplayType {
    BANNER,
    INTERSTITIAL,
    END_CARD
}
