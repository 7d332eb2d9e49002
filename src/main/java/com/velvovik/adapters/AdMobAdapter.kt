/*
 * Bridges the mediation core to Google Mobile Ads: each loadAd overload makes that format's
 * listener, builds the Google ad request with it, starts the Google load inside
 * MainThreadRunner.runOnUi and returns the listener as the BindableRequest. collectSignals follows
 * the same pattern for bidding signals through QueryInfo.
 */
package com.velvovik.adapters

import com.velvovik.adapters.google.BannerAdLoader2
import com.velvovik.adapters.google.GoogleAppOpenLoadCallback
import com.velvovik.adapters.google.GoogleRewardedLoadCallback
import com.velvovik.adapters.google.InterstitialLoadListener
import com.velvovik.adapters.google.NativeAdLoader
import com.velvovik.adapters.google.QueryInfoCallback
import com.velvovik.adapters.google.createAdRequest
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.AppOpenLoadListener
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.LoadFailureListener
import com.velvovik.mediation.core.MediationAdCallback2
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.MediationQueryRequest
import com.velvovik.mediation.core.NativeAdRequest
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.MainThreadRunner
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.query.QueryInfo
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * The adapter of network 0 (Google Mobile Ads): each format's Google load is handed to that
 * format's load listener, which reports the result to the request. Google's loads run on the
 * main thread.
 */
class AdMobAdapter : MediationAdapter() {

    private var initialized = false

    /**
     * Read on every use, so each load takes whatever context the service holds at that moment.
     */
    private val context get() = AppServices.contextService.getContext()

    override fun getSDKVersion(): String =
        MobileAds.getVersion().run { "$majorVersion.$minorVersion.$microVersion" }

    override fun getAdapterVersion(): String = "25.4.0.2"

    override fun isInitialized(): Boolean = initialized

    override fun initAds(request: InitRequest) {
        MobileAds.initialize(request.application)
        // The flag is set and success is reported as soon as initialize returns; no completion
        // listener is passed.
        initialized = true
        request.handleInitSuccess()
    }

    override fun collectSignals(request: MediationQueryRequest) {
        // Any format other than the four named ones, banner included, asks for banner signals; a
        // request that is not an AdLoadRequest fails the cast.
        val format = when ((request as AdLoadRequest).format) {
            AdFormat.INTERSTITIAL -> com.google.android.gms.ads.AdFormat.INTERSTITIAL
            AdFormat.REWARDED -> com.google.android.gms.ads.AdFormat.REWARDED
            AdFormat.APP_OPEN -> com.google.android.gms.ads.AdFormat.APP_OPEN_AD
            AdFormat.NATIVE -> com.google.android.gms.ads.AdFormat.NATIVE
            else -> com.google.android.gms.ads.AdFormat.BANNER
        }
        // Without a loader the request carries the bidding extras.
        val adRequest = request.createAdRequest(null)
        MainThreadRunner.runOnUi {
            // The signals, or the failure, reach the request through QueryInfoCallback.
            QueryInfo.generate(context, format, adRequest, QueryInfoCallback(request))
        }
    }

    override fun loadAd(request: BannerRequest): BindableRequest {
        val loader = BannerAdLoader2(request)
        // The size comes from BannerAdContent, so a banner request of another type fails here; a
        // size of 320 by 50 becomes AdSize(320, 50).
        val size = (request as BannerAdContent).adSize
        val adRequest = request.createAdRequest(loader)
        MainThreadRunner.runOnUi {
            // The view's listener is the loader, which reads the view back when it loads.
            val view = AdView(context)
            view.setAdSize(AdSize(size.width, size.height))
            view.setAdUnitId(request.unitId)
            view.adListener = loader
            // adView is set before loadAd so that the loader already holds the view when its
            // listener callbacks arrive.
            loader.adView = view
            view.loadAd(adRequest)
        }
        // Returned without waiting for the runnable, so adView may still be null when the caller
        // first holds the loader.
        return loader
    }

    override fun loadAd(request: MediationAdCallback2): BindableRequest {
        val listener = InterstitialLoadListener()
        listener.request = request
        val adRequest = request.createAdRequest(listener)
        MainThreadRunner.runOnUi {
            // listener is both the Google load callback and the handle returned to the caller, so
            // the load result and the caller's binding meet in one object.
            InterstitialAd.load(context, unitIdOf(request), adRequest, listener)
        }
        return listener
    }

    override fun loadAd(request: LoadFailureListener): BindableRequest {
        val callback = GoogleRewardedLoadCallback()
        callback.callback = request
        val adRequest = request.createAdRequest(callback)
        MainThreadRunner.runOnUi {
            RewardedAd.load(context, unitIdOf(request), adRequest, callback)
        }
        return callback
    }

    override fun loadAd(request: AppOpenLoadListener): BindableRequest {
        val callback = GoogleAppOpenLoadCallback()
        callback.callback = request
        val adRequest = request.createAdRequest(callback)
        MainThreadRunner.runOnUi {
            AppOpenAd.load(context, unitIdOf(request), adRequest, callback)
        }
        return callback
    }

    override fun loadAd(request: NativeAdRequest): BindableRequest? {
        val listener = NativeAdLoader(request)
        val loadRequest = request as AdLoadRequest
        val adRequest = request.createAdRequest(listener)
        // The AdChoices corner and muting as the request asks; CASBridge reads them back.
        val options = NativeAdOptions(loadRequest.priority, VideoOptions(loadRequest.isMuted()))
        MainThreadRunner.runOnUi {
            AdLoader.Builder(context, loadRequest.unitId).forNativeAd(listener).withAdListener(listener)
                .withNativeAdOptions(options).build().loadAd(adRequest)
        }
        // The native listener reports to the request itself; there is no loader to bind.
        return null
    }

    /**
     * Every format except banner and native reads its unit id through this cast, so their requests
     * must also be AdLoadRequests.
     */
    private fun unitIdOf(request: Any): String = (request as AdLoadRequest).unitId
}
