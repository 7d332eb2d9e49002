/*
 * Loads one Yandex full-screen or native ad for a mediation request; adType, fixed at
 * construction, sets the format. load stores the request, creates and caches the matching loader
 * on first use, and starts the load with this object as the callback. Each onAdLoaded overload or
 * onAdFailedToLoad takes the stored request, clears it, and either wraps the ad in an adapter or
 * reports the error. One load therefore settles its request at most once. The loader field holds
 * whichever loader class adType selects, and the casts depend on adType staying the same.
 */
package com.velvovik.adapters.yango

import com.velvovik.adapters.inmobi.InMobiFullscreenAd
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.AdLoadable
import com.velvovik.mediation.core.LoadSuccessListener
import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

// adType: 0 app open, 1 interstitial, 2 native, any other rewarded
internal class YangoAdLoadListener(
    private val adType: Int
) : AdLoadable, AppOpenAdLoadListener, InterstitialAdLoadListener,
    NativeAdLoadListener, RewardedAdLoadListener {

    /**
     * Formats 0 and 1 and the rewarded default store the screen request, while native stores the
     * raw AdLoadRequest. The callbacks cast it back to match.
     */
    private var request: AdContext? = null
    /**
     * This is typed Any because it holds one of four loader classes. It is reused by later loads
     * on the same instance.
     */
    private var loader: Any? = null

    override fun load(request: AdLoadRequest) {
        when (adType) {
            0 -> {
                // In landscape, checkOrientation fails the request itself, so nothing is stored
                // and no load starts.
                if (YangoHelper.checkOrientation(request)) {
                    this.request = (request as AdLoadRequest).asScreenRequest()
                    var loader = loader as AppOpenAdLoader?
                    if (loader == null) {
                        loader = AppOpenAdLoader(AppServices.getApplication())
                        this.loader = loader
                    }
                    loader.loadAd(YangoHelper.createAdRequest(request), this)
                }
            }
            1 -> {
                request as AdLoadRequest
                this.request = request.asScreenRequest()
                var loader = loader as InterstitialAdLoader?
                if (loader == null) {
                    loader = InterstitialAdLoader(AppServices.getApplication())
                    this.loader = loader
                }
                loader.loadAd(YangoHelper.createAdRequest(request), this)
            }
            2 -> {
                request as AdLoadRequest
                this.request = request
                var loader = loader as NativeAdLoader?
                if (loader == null) {
                    loader = NativeAdLoader(AppServices.getApplication())
                    this.loader = loader
                }
                loader.loadAd(YangoHelper.createAdRequest(request), this)
            }
            else -> {
                request as AdLoadRequest
                this.request = request.asScreenRequest()
                var loader = loader as RewardedAdLoader?
                if (loader == null) {
                    loader = RewardedAdLoader(AppServices.getApplication())
                    this.loader = loader
                }
                loader.loadAd(YangoHelper.createAdRequest(request), this)
            }
        }
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        when (adType) {
            // Native requests are reported as AdLoadRequest and the rest as LoadSuccessListener,
            // mirroring how load stored them.
            2 -> {
                val request = request as AdLoadRequest?
                if (request != null) YangoHelper.reportLoadError(request, error)
                this.request = null
            }
            else -> {
                val request = request as LoadSuccessListener?
                if (request != null) YangoHelper.reportLoadError(request, error)
                this.request = null
            }
        }
    }

    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        val request = request as LoadSuccessListener?
        if (request != null) {
            // The field is cleared before onLoaded, so a second load callback finds null and is
            // ignored.
            this.request = null
            request.onLoaded(InMobiFullscreenAd(appOpenAd))
        }
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        val request = request as LoadSuccessListener?
        if (request != null) {
            this.request = null
            request.onLoaded(YangoInterstitialAdapter(interstitialAd))
        }
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        // With no pending load, this returns without doing anything.
        val request = request as AdLoadRequest? ?: return
        this.request = null
        val adapter = YangoNativeAdapter(nativeAd, AppServices.getApplication())
        request.notifyLoaded(adapter)
    }

    override fun onAdLoaded(rewarded: RewardedAd) {
        val request = request as LoadSuccessListener?
        if (request != null) {
            this.request = null
            request.onLoaded(YangoRewardedAdapter(rewarded))
        }
    }
}
