// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads): a banner view that shows no ad; it holds its listener and destroy() empties it.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /** The response of the ad on show; none loads, so null. */
    @Nullable
    public ResponseInfo getResponseInfo() {
        return null;
    }

    public void destroy() {
        removeAllViews();
    }
}
