// Stand-in for com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener (ironSource SDK): how a custom banner adapter reports its ad.
package com.ironsource.mediationsdk.adunit.adapter.listener;

import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;

public interface BannerAdListener extends AdapterAdListener {
    void onAdLoadSuccess(View adView, FrameLayout.LayoutParams layoutParams);

    void onAdOpened();

    void onAdClicked();
}
