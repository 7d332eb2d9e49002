/*
 * View that wraps one SDK banner ad. The constructor creates the ad from the options' unit ID and
 * registers an Events receiver. loadAd forwards the local extras, with a bid token when one is
 * given. When the SDK reports a loaded banner, its view replaces this layout's children and the
 * listener is told, with this BannerAd passed as the view. destroy drops the listener first, so
 * events that arrive afterwards reach no one.
 */
package com.maticoo.sdk.ad.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.vallania.sdk.ads.banner.MaticooBannerAd;
import com.vallania.sdk.base.common.MaticooIds;
import com.vallania.sdk.callbacks.AdCallbackListener;
import com.vallania.sdk.flow.components.banner.BannerView;
import com.vallania.sdk.flow.model.ComponentError;

import java.util.HashMap;
import java.util.Map;

/**
 * The Maticoo banner view: it loads through the SDK's MaticooBannerAd, shows the banner view the SDK
 * hands over and passes the SDK's events to its listener.
 */
public class BannerAd extends FrameLayout {
    private final MaticooBannerAd ad;
    /**
     * Starts as an empty map so loadAd works without setLocalExtra; setLocalExtra stores the
     * caller's map itself, not a copy.
     */
    private Map<String, Object> localExtra = new HashMap<>();
    private BannerAdListener listener;

    public BannerAd(Context context, BannerAdOptions options) {
        super(context);
        ad = new MaticooBannerAd(options.getUnitId());
        ad.setAdCallbacks(new Events());
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ad.loadAd(localExtra);
    }

    public void loadAd(String bidToken) {
        ad.loadAd(bidToken, localExtra);
    }

    public void destroy() {
        listener = null;
        ad.destroy();
        removeAllViews();
    }

    /** The SDK's banner events, handed to the listener. */
    private final class Events implements AdCallbackListener {
        @Override
        public void onAdComplete(MaticooIds ids, BannerView bannerView) {
            // Clears any previously shown banner so the new view is the only child.
            removeAllViews();
            addView(bannerView);
            // Reads the field once into a local, so the null check and the call use the same
            // listener even if destroy clears the field in between.
            BannerAdListener target = listener;
            if (target != null) target.onBannerAdReady(ids, BannerAd.this);
        }

        @Override
        public void onAdError(MaticooIds ids, ComponentError error) {
            BannerAdListener target = listener;
            if (target != null) target.onBannerAdFailed(ids, error);
        }

        @Override
        public void onAdShow(MaticooIds ids) {
            BannerAdListener target = listener;
            if (target != null) target.onBannerAdShow(ids);
        }

        @Override
        public void onShowError(MaticooIds ids, ComponentError error) {
            BannerAdListener target = listener;
            if (target != null) target.onBannerAdShowFailed(ids, error);
        }

        @Override
        public void onAdClick(MaticooIds ids) {
            BannerAdListener target = listener;
            if (target != null) target.onBannerAdClicked(ids);
        }
    }
}
