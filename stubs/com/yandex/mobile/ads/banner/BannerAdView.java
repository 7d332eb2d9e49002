// Stand-in for com.yandex.mobile.ads.banner.BannerAdView (Yandex Mobile Ads SDK): a banner view that loads through the ads core's banner loader (CoreCtvBannerAdLoader, no fill: code 4, on the main looper) and binds what it loads.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.yandex.ads.ctv.banner.CoreCtvAdClickResult;
import com.yandex.ads.ctv.banner.CoreCtvAdLoadError;
import com.yandex.ads.ctv.banner.CoreCtvBannerAd;
import com.yandex.ads.ctv.banner.CoreCtvBannerAdEventListener;
import com.yandex.ads.ctv.banner.CoreCtvBannerAdLoadListener;
import com.yandex.ads.ctv.banner.CoreCtvBannerAdLoader;
import com.yandex.ads.ctv.banner.CoreCtvBannerAdSize;
import com.yandex.ads.ctv.banner.CoreCtvImpressionData;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

public class BannerAdView extends FrameLayout {
    private BannerAdSize adSize;
    private BannerAdEventListener listener;
    private boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /** Nothing is loaded, so there is no ad info. */
    public AdInfo getAdInfo() {
        return null;
    }

    /**
     * Unlike the Yandex view, it hands the request to the core banner loader. If setAdSize was
     * never called, the size passed is null.
     */
    public void loadAd(AdRequest request) {
        CoreCtvBannerAdSize size = adSize == null ? null : new CoreCtvBannerAdSize(adSize.getWidth(), adSize.getHeight(),
                adSize.isInline() ? CoreCtvBannerAdSize.SizeType.FLEXIBLE : CoreCtvBannerAdSize.SizeType.FIXED);
        new CoreCtvBannerAdLoader(getContext()).loadAd(request.toCoreRequest(), size, new CoreCtvBannerAdLoadListener() {
            @Override
            public void onAdLoaded(CoreCtvBannerAd ad) {
                BannerAdEventListener current = listener;
                if (current == null || destroyed) {
                    return;
                }
                ad.setAdEventListener(new CoreCtvBannerAdEventListener() {
                    @Override
                    public void onImpression(CoreCtvImpressionData data) {
                        if (listener != null) listener.onImpression(data == null ? null : new ImpressionData(data.getRawData()));
                    }

                    @Override
                    public void onAdClicked(CoreCtvAdClickResult result) {
                        if (listener != null) listener.onAdClicked();
                    }
                });
                ad.bind(() -> BannerAdView.this);
                current.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(CoreCtvAdLoadError error) {
                BannerAdEventListener current = listener;
                if (current != null && !destroyed) {
                    current.onAdFailedToLoad(new AdRequestError(error.getCode(), error.getDescription()));
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
