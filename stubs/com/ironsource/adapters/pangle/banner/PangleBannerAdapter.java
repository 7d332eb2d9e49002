// Stand-in for com.ironsource.adapters.pangle.banner.PangleBannerAdapter (ironSource's Pangle adapter): loads a Pangle banner with PangleBannerListener, which reports to the adapter listener, and keeps the loaded banner.
package com.ironsource.adapters.pangle.banner;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;

import java.lang.ref.WeakReference;

public class PangleBannerAdapter {
    private PAGBannerAd bannerAd;

    /** Loads a banner of the size (dp) for the Pangle slot; the result reaches the listener. */
    public void loadAd(Context context, String slotId, ISBannerSize size, BannerAdListener listener) {
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(Math.round(size.getWidth() * density),
                Math.round(size.getHeight() * density), Gravity.CENTER);
        PAGBannerAd.loadAd(slotId, new PAGBannerRequest(new PAGBannerSize(size.getWidth(), size.getHeight())),
                new PangleBannerListener(listener, new WeakReference<>(this), layoutParams));
    }

    public void setBannerAd(PAGBannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    public static void b(PangleBannerAdapter pangleBannerAdapter) {
    }
}
