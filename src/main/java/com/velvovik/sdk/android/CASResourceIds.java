/*
 * Copies the app's generated styleable ids into constants that this package can read.
 */
package com.velvovik.sdk.android;

/** The attributes a CASBannerView declared in a layout reads. */
public final class CASResourceIds {
    /**
     * The attribute array passed to obtainStyledAttributes; the bannerSize constant is its index
     * in the resulting TypedArray.
     */
    public static final int[] CASBannerView = com.norritec.meet.call.people.livechat.R.styleable.CASBannerView;
    /** 0 unset, 1 smart, 2 standard banner, 3 adaptive, 4 leaderboard, 5 medium rectangle. */
    public static final int CASBannerView_bannerSize =
            com.norritec.meet.call.people.livechat.R.styleable.CASBannerView_bannerSize;

    private CASResourceIds() {
    }
}
