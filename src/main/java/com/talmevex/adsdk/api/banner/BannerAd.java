/*
 * The banner-format ad the app receives: a view to place, its pixel size, and listener
 * registration.
 */
package com.talmevex.adsdk.api.banner;

import android.view.View;

import com.talmevex.adsdk.api.Ad;
import com.talmevex.adsdk.api.AdListener;

/**
 * A served banner: its view and size.
 */
public interface BannerAd extends Ad {
    View adView();

    int getWidth();

    int getHeight();

    void setAdListener(AdListener listener);
}
