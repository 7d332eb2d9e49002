// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads): a banner view that shows no ad; it holds its listener and destroy() empties it.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void destroy() {
        removeAllViews();
    }
}
