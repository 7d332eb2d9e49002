/*
 * Bridges Pangle banner load and interaction callbacks to the mediation BannerAdListener, logging
 * each one. A loaded ad is handed to the adapter before its view is reported as a load success
 * with the layout params given at construction, and load errors map to a no-fill or internal error
 * type.
 */
package com.ironsource.adapters.pangle.banner

import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.logger.IronLog
import java.lang.ref.WeakReference

class PangleBannerListener(private val listener: BannerAdListener,
                           private val adapter: WeakReference<PangleBannerAdapter?>,private val layoutParams: FrameLayout.LayoutParams) :
    PAGBannerAdLoadListener, PAGBannerAdInteractionListener{
    override fun onAdClicked() {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClicked()
    }

    /**
     * Dismissal is only logged; nothing is forwarded to the mediation listener.
     */
    override fun onAdDismissed() {
        IronLog.ADAPTER_CALLBACK.verbose()
    }

    override fun onAdShowed() {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdOpened()
    }

    override fun onError(code: Int, message: String) {
        IronLog.ADAPTER_CALLBACK.error(String.format("Failed to load - error code = %s, message = %s", code, message))
        // Every code except 20001 stays internal, so code 40000 reports
        // ADAPTER_ERROR_TYPE_INTERNAL.
        var errorType = AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL
        // Pangle reports no fill with code 20001
        if (code == 20001) {
            errorType = AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL
        }
        listener.onAdLoadFailed(errorType, code, message)
    }

    override fun onAdLoaded(bannerAd: PAGBannerAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        // If the adapter has been garbage-collected, the ad is not stored but success is still
        // reported.
        adapter.get()?.setBannerAd(bannerAd)
        listener.onAdLoadSuccess(bannerAd.bannerView, layoutParams)
    }
}
