// Stand-in for com.facebook.ads.NativeAd (Meta Audience Network SDK): a native ad; it never loads, so it has no creative type.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    public enum AdCreativeType {
        UNKNOWN,
        IMAGE,
        VIDEO
    }

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public AdCreativeType getAdCreativeType() {
        return AdCreativeType.UNKNOWN;
    }
}
