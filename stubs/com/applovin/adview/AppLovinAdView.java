// Stand-in for com.applovin.adview.AppLovinAdView (AppLovin SDK): a banner view of the SDK's application context; it renders a served ad, and none is served here.
package com.applovin.adview;

import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends FrameLayout {
    private final AppLovinAdSize size;
    private AppLovinAdClickListener clickListener;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdViewEventListener eventListener;

    public AppLovinAdView(AppLovinAdSize size) {
        super(AppLovinSdk.applicationContext());
        this.size = size;
    }

    public AppLovinAdSize getSize() {
        return size;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdViewEventListener(AppLovinAdViewEventListener listener) {
        eventListener = listener;
    }

    /** Only a served ad renders; with none the view stays empty. */
    public void renderAd(AppLovinAd ad) {
        // Tells the display listener an ad was shown but puts no content in the view; AppLovin's
        // renderAd lays the ad out in it.
        if (ad != null && displayListener != null) {
            displayListener.adDisplayed(ad);
        }
    }

    public void destroy() {
        clickListener = null;
        displayListener = null;
        eventListener = null;
        removeAllViews();
    }
}
