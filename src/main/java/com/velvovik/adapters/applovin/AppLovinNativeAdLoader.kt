/*
 * Runs one MAX native ad loader and turns its callbacks into mediation events. The constructor
 * configures a MaxNativeAdLoaderImpl with extra parameters and registers itself as both the native
 * ad listener and the revenue listener. updateRequest stores the pending request and sets the
 * placement and local extras, and loadAd starts a load. Each result is delivered at most once:
 * both load callbacks clear request before reporting, and an ad that arrives with no pending
 * request is destroyed. Loaded ads are wrapped in AppLovinNativeAd and kept as weak references
 * under lock, so later click, revenue and expiry callbacks can find their wrapper by MaxAd
 * identity.
 */
package com.velvovik.adapters.applovin

import com.applovin.impl.mediation.ads.MaxNativeAdLoaderImpl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.sdk.AppLovinSdk
import com.velvovik.adapters.applovin.core.CasNativeMaxAd
import com.velvovik.adapters.applovin.core.MaxAdapterHelper
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.AdLoadable
import com.velvovik.mediation.core.MediationAdCallbacks
import com.velvovik.mediation.core.NativeAdRequest
import com.velvovik.mediation.core.placement
import com.velvovik.mediation.core.unitId
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.android.CAS
import app.ads2.AdUtils
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class AppLovinNativeAdLoader(request: NativeAdRequest) : MaxNativeAdListener(),
    MaxAdRevenueListener, MediationAdCallbacks, AdLoadable {

    /**
     * Read once from the constructor's request; updateRequest does not change it.
     */
    val adUnitId = request.unitId

    /**
     * The request that is still waiting for a load result. It becomes null once a result is
     * delivered, so late or repeated callbacks are ignored.
     */
    private var request: NativeAdRequest? = request

    /**
     * Holds weak references, so wrappers no longer used elsewhere are not kept alive; cleared
     * entries are pruned in findWrapper. Every access goes through lock.
     */
    private val wrappers = ArrayList<WeakReference<AppLovinNativeAd>>()
    private val lock = Any()

    val nativeAdLoader: MaxNativeAdLoaderImpl

    init {
        val context = AppServices.contextProvider.getContext()
        val sdk = AdUtils.getSdkInternal(AppLovinSdk.getInstance(context))
        nativeAdLoader = MaxNativeAdLoaderImpl(adUnitId, sdk)
        nativeAdLoader.setRevenueListener(this)
        nativeAdLoader.setNativeAdListener(this)

        // content_url is sent only when the targeting options provide one.
        CAS.targetingOptions.contentUrl?.let { url ->
            nativeAdLoader.setExtraParameter("content_url", url)
        }
        nativeAdLoader.setExtraParameter("disable_auto_retries", "true")

        // The keys from the request are sent with the string values "true" or "false".
        AppLovinAdUtils.getExtraKeysTrue(request)?.forEach {
            nativeAdLoader.setExtraParameter(it, "true")
        }
        AppLovinAdUtils.getExtraKeysFalse(request)?.forEach {
            nativeAdLoader.setExtraParameter(it, "false")
        }
    }

    /**
     * The cast throws if the request is not a NativeAdRequest. The placement is set only when it
     * is non-null, and the priority and mute flag are passed as local extras.
     */
    override fun updateRequest(request: AdLoadRequest) {
        this.request = request as NativeAdRequest
        request.placement?.let {
            nativeAdLoader.setPlacement(it)
        }
        nativeAdLoader.setLocalExtraParameter(
            "admob_ad_choices_placement",
            request.priority
        )
        nativeAdLoader.setLocalExtraParameter(
            "cas_mute",
            request.isMuted()
        )
    }

    /**
     * Makes a single pass under lock. It removes entries whose wrapper was collected and remembers
     * the wrapper whose ad is the same object. If several match, the last one wins. Returns null
     * when none matches, as happens after destroy sets a wrapper's ad to null.
     */
    private fun findWrapper(ad: MaxAd): AppLovinNativeAd? {
        val result = Ref.ObjectRef<AppLovinNativeAd>()
        synchronized(lock) {
            // Drops cleared references while looking up the wrapper of the ad
            wrappers.removeAll {
                val item = it.get()
                if (item != null && item.ad === ad) {
                    result.element = item
                }
                item == null
            }
        }
        return result.element
    }

    /**
     * Starts a load with the parameters set in the constructor and in updateRequest. Results
     * arrive through the listener methods below.
     */
    override fun loadAd(request: AdContext) {
        nativeAdLoader.loadAd(null)
    }

    /**
     * Updates the wrapper through MaxAdapterHelper.applyMaxAdInfo with this ad and its inner
     * casNative, when present, before forwarding the revenue to the listener. Ads with no live
     * wrapper are ignored.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        findWrapper(ad)?.let {
            with(MaxAdapterHelper) { it.applyMaxAdInfo(
                ad,
                (ad.nativeAd as? CasNativeMaxAd)?.casNative, null
            ) }
            val listener = it.listener
            if (listener != null) {
                listener.onAdRevenuePaid(it)
            }
        }
    }

    /**
     * Forwarded only when a live wrapper and its listener both exist.
     */
    override fun onNativeAdClicked(ad: MaxAd) {
        findWrapper(ad)?.let {
            val listener = it.listener
            if (listener != null) {
                listener.onAdClicked(it)
            }
        }
    }

    override fun onNativeAdExpired(ad: MaxAd) {
        findWrapper(ad)?.let {
            val listener = it.listener
            if (listener != null) {
                listener.onAdExpired(it)
            }
        }
    }

    /**
     * Fails the pending request once, with the MaxError converted by AppLovinAdUtils.toAdError.
     */
    override fun onNativeAdLoadFailed(id: String, error: MaxError) {
        val request = request
        if (request != null) {
            this.request = null
            val casError = AppLovinAdUtils.toAdError(error)
            request.fail(casError)
        }
    }

    /**
     * When no request is pending, the ad is destroyed. A loaded ad with no native assets fails the
     * request and is destroyed. Otherwise the wrapper is registered before notifyLoaded, so
     * callbacks fired during that notification can already find it.
     */
    override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) {
        val request = request ?: return nativeAdLoader.destroy(ad)
        this.request = null
        if (view != null) com.bumptech.glide.c.d(request, "Loaded template ad", 5)
        val nativeAd = ad.nativeAd
        if (nativeAd == null) {
            val error = AdError(0, "Loaded but Ad assets is nil")
            MaxAdapterHelper.handleAdFailed(ad, error, request)
            nativeAdLoader.destroy(ad)
            return
        }
        // Create new wrapper for Native Ad to response for Loader
        AppLovinNativeAd(nativeAd, ad, this).also {
            MaxAdapterHelper.handleWinningAd(it, ad, request)
            synchronized(lock) {
                wrappers.add(WeakReference(it))
            }
            request.notifyLoaded(it)
        }
    }
}
