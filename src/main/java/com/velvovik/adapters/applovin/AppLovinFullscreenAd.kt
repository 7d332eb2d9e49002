/*
 * Loads and shows AppLovin MAX full-screen ads through MaxFullscreenAdImpl for the MaxAdFormat
 * passed in. load creates the implementation through the overridable createAd, applies the extra
 * parameters, stores it in fullscreenAd and starts loading. When the load completes, onAdLoaded
 * lets the base class record the winning ad and then hands this adapter to the screen request.
 * showScreen later shows the stored ad on the listener's activity and reports it as shown right
 * away, while getActivity supplies that activity to the implementation from the same listener's
 * context service. destroy releases the implementation, after which showScreen reports NOT_READY.
 */
package com.velvovik.adapters.applovin

import android.app.Activity
import android.app.Application
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.sdk.AppLovinSdk
import com.velvovik.adapters.applovin.core.MaxAdapterHelper
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.FullScreenAd
import com.velvovik.adapters.exchange.rendering.sdk.ActivityContext
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.android.CAS
import maxinternal.asInternalAd
import maxinternal.sdkInternal
import maxinternal.setValue

open class AppLovinFullscreenAd(
    val adFormat: MaxAdFormat
) : AppLovinBaseAd(), FullScreenAd,
    MaxFullscreenAdImpl.a_2, MaxRewardedAdListener {

    var fullscreenAd: MaxFullscreenAdImpl? = null

    /**
     * Open so subclasses can supply their own implementation; it is built with the application
     * context and the SDK's internal instance.
     */
    open fun createAd(context: Application, adUnitId: String): MaxFullscreenAdImpl {
        return MaxFullscreenAdImpl(
            adUnitId, adFormat, this, adFormat.label,
            AppLovinSdk.getInstance(context).sdkInternal, context
        )
    }

    final override fun getActivity(): Activity? {
        // Null when there is no listener or no context service; a context service of another type
        // makes the cast throw.
        return (listener?.contextService as ActivityContext?)?.activity
    }

    final override fun load(request: AdLoadRequest) {
        this.request = request
        // Created with the application context, since no activity is needed until show.
        val fullscreenAd = createAd(AppServices.applicationContext, request.unitId)
        fullscreenAd.setListener(this)
        fullscreenAd.setRevenueListener(this)
        fullscreenAd.setExtraParameter("disable_auto_retries", "true")

        CAS.targetingOptions.getContentUrl()
            ?.let { fullscreenAd.setExtraParameter("content_url", it) }
        MaxAdapterHelper.networkName?.let {
            fullscreenAd.setExtraParameter("dark_mode", it)
        }

        AppLovinAdUtils.getExtraKeysTrue(request)?.let {
            for (key in it) {
                fullscreenAd.setExtraParameter(key, "true")
            }
        }
        AppLovinAdUtils.getExtraKeysFalse(request)?.let {
            for (key in it) {
                fullscreenAd.setExtraParameter(key, "false")
            }
        }

        // Stored before loadAd so destroy and showScreen can reach it while loading.
        this.fullscreenAd = fullscreenAd
        fullscreenAd.loadAd()
    }

    final override fun destroy() {
        super.destroy()
        fullscreenAd?.destroy()
        fullscreenAd = null
    }

    final override fun onAdLoaded(ad: MaxAd) {
        super.onAdLoaded(ad)

        // A null request means the base class found no pending load, so nothing is handed on.
        val request = request ?: return
        this.request = null

        ad.asInternalAd()?.setValue("susaode", 0)

        request.asScreenRequest().setAd(this)
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        listener?.onAdRewarded(this)
    }

    final override fun showScreen(listener: AdEventListener) {
        val fullscreenAd = fullscreenAd
        // Null when load never ran or destroy has cleared it.
        if (fullscreenAd == null) {
            listener.onAdError(this, AdError.NOT_READY)
            return
        }
        // For the rewarded subclass only, the targeting user ID is set on the SDK settings before
        // showing.
        if (this is AppLovinRewardedAd) {
            CAS.targetingOptions.getUserID()?.let {
                AppLovinSdk.getInstance(
                    (listener.contextService as ActivityContext).application
                ).settings.setUserIdentifier(it)
            }
        }

        // Reading placement inside runCatching turns a throwing getter into a null placement;
        // onAdShown follows showAd directly, since onAdDisplayed is ignored in the base class.
        fullscreenAd.showAd(
            runCatching { listener.placement }.getOrNull(),
            null,
            (listener.contextService as ActivityContext).activity
        )
        listener.onAdShown(this)
    }
}
