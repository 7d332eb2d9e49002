/*
 * Loads an AppLovin MAX banner view sized from the request and hands it to the mediation layer
 * once it has loaded. load picks the MAX format from the size index, builds and configures a
 * MaxAdView, stores it in adView and starts a single load. When the load succeeds, onAdLoaded
 * (after the base class records the winning ad) checks that the loaded format matches the request,
 * resizes the view to the ad's size and shows the content. createView later returns that stored
 * view and replays any revenue event that arrived while no listener was attached, which is tracked
 * by pendingNotify.
 */
package com.velvovik.adapters.applovin

import android.graphics.Color
import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxAdViewConfiguration
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.velvovik.adapters.applovin.core.MaxAdapterHelper
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.MediationViewProvider
import com.velvovik.mediation.core.placement
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.android.CAS
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.MainThreadRunner
import maxinternal.asInternalAd
import maxinternal.setValue

class AppLovinBannerAd : AppLovinBaseAd(), MediationViewProvider,
    MaxAdViewAdListener {

    /**
     * Set in load and cleared in destroy; createView needs it non-null, so it must follow a
     * successful load.
     */
    var adView: MaxAdView? = null
    /**
     * True when revenue was reported while listener was null; createView delivers that event once
     * and resets the flag.
     */
    var pendingNotify = false

    override fun load(request: AdLoadRequest) {
        this.request = request

        (request.asBannerRequest() as BannerAdContent).apply {
            // Index 0, 1 and 2 select banner, leaderboard and MREC; any other index, such as 3,
            // fails the request with code 10 and returns before a view exists.
            val format = when (sizeIndex) {
                0 -> MaxAdFormat.BANNER
                1 -> MaxAdFormat.LEADER
                2 -> MaxAdFormat.MREC
                else -> {
                    // Unexpected ad size
                    request.fail(AdError(10, "Not supported ad size $adSize"))
                    return
                }
            }
            val size = adSize
            val isInline = size.isInline()
            // Fixed, non-inline sizes get no configuration; anchored adaptive passes only the
            // width with max height -1, while inline also passes its height as the maximum.
            val viewConfiguration = if (!size.isAdaptive() && !isInline) null
            else MaxAdViewConfiguration.builder()
                .setAdaptiveType(
                    if (isInline) MaxAdViewConfiguration.AdaptiveType.INLINE
                    else MaxAdViewConfiguration.AdaptiveType.ANCHORED
                )
                .setAdaptiveWidth(size.getWidth())
                .setInlineMaximumHeight(if (isInline) size.getHeight() else -1)
                .build()
            val maxAdView = MaxAdView(request.unitId, format, viewConfiguration)
            request.placement?.let {
                maxAdView.setPlacement(it)
            }
            maxAdView.setListener(this@AppLovinBannerAd)
            maxAdView.setRevenueListener(this@AppLovinBannerAd)
            maxAdView.setBackgroundColor(Color.TRANSPARENT)
            maxAdView.layoutParams = createAdaptiveLayoutParams()
            maxAdView.setLocalExtraParameter("cas_banner_size_id", sizeIndex)
            maxAdView.setExtraParameter("force_banner", "true")
            maxAdView.setExtraParameter("disable_auto_retries", "true")
            maxAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
            maxAdView.setExtraParameter("disable_precache", "true")
            CAS.targetingOptions.getContentUrl()
                ?.let { maxAdView.setExtraParameter("content_url", it) }
            MaxAdapterHelper.networkName?.let {
                maxAdView.setExtraParameter("dark_mode", it)
            }

            AppLovinAdUtils.getExtraKeysTrue(request)?.let {
                for (key in it) {
                    maxAdView.setExtraParameter(key, "true")
                }
            }
            AppLovinAdUtils.getExtraKeysFalse(request)?.let {
                for (key in it) {
                    maxAdView.setExtraParameter(key, "false")
                }
            }

            // Stored before loadAd so onAdLoaded can find the view; auto refresh is stopped so the
            // view loads only once per call to load.
            adView = maxAdView
            maxAdView.stopAutoRefresh()
            maxAdView.loadAd()
        }
    }

    override fun createView(request: BannerRequest, listener: AdEventListener): View {
        if (pendingNotify) {
            pendingNotify = false
            listener.onAdRevenuePaid(this)
        }
        // Throws if called before load assigned the view or after destroy cleared it.
        return adView!!
    }

    /**
     * The field is cleared at once, so later callbacks see no view, while the MAX view itself is
     * destroyed on the main thread.
     */
    override fun destroy() {
        super.destroy()
        adView?.let {
            MainThreadRunner.runOnMainThread { it.destroy() }
            adView = null
        }
    }

    override fun onAdExpanded(ad: MaxAd) {
        listener?.onAdShown(this)
    }

    override fun onAdCollapsed(ad: MaxAd) {
        listener?.onAdHidden(this)
    }

    override fun onAdLoaded(ad: MaxAd) {
        super.onAdLoaded(ad)
        // A fresh load supersedes any revenue event still waiting for createView.
        pendingNotify = false

        // The request is taken and cleared so only the first load callback completes it.
        val request = request ?: return
        this.request = null

        // Only the MREC/medium-rectangle pairing is checked: an MREC loaded for a banner request
        // gives true != false and fails, but a leaderboard for a banner request passes.
        if ((ad.format == MaxAdFormat.MREC) != (request.format == AdFormat.MEDIUM_RECTANGLE)) {
            MaxAdapterHelper.handleAdFailed(
                ad, AdError(
                    10, "Incorrect format (${ad.format}) " +
                            "loaded for (${request.format.name}) ad. " +
                            "Please verify if the ad unit ID (${ad.adUnitId}) " +
                            "is assigned to the correct ad format."
                ), request
            )
            destroy()
            return
        }
        // A null view means destroy ran while the load was in flight.
        val maxAdView = adView ?: run {
            MaxAdapterHelper.handleAdFailed(
                ad, AdError(
                    0,
                    "Ad loaded after View was destroyed"
                ), request
            )
            destroy()
            return
        }
        // The ad's size is in dp and is converted to pixels for the view, e.g. 320x50 dp at
        // density 2 becomes 640x100 px.
        val adSize = ad.size
        val layoutParams = maxAdView.layoutParams
        layoutParams.width = AppLovinSdkUtils.dpToPx(
            maxAdView.context, adSize.getWidth()
        )
        layoutParams.height = AppLovinSdkUtils.dpToPx(
            maxAdView.context, adSize.getHeight()
        )
        maxAdView.layoutParams = layoutParams
        ad.asInternalAd()?.let { internalAd ->
            val privateView = internalAd.z()
            // An inner view already attached to a parent gets the same pixel size; otherwise the
            // dp width and height are stored on the internal ad instead.
            if (privateView != null && privateView.parent != null) {
                val params = privateView.layoutParams
                params.width = layoutParams.width
                params.height = layoutParams.height
                privateView.layoutParams = params
            } else {
                internalAd.setValue("ad_view_width", adSize.width)
                internalAd.setValue("ad_view_height", adSize.height)
            }
        }

        (request.asBannerRequest() as BannerAdContent).showAdWithoutListener(this)
    }

    /**
     * With no listener yet, the event is remembered for createView; the base call still applies
     * the revenue data to adResult.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        if (listener == null) {
            pendingNotify = true
        }
        super.onAdRevenuePaid(ad)
    }
}
