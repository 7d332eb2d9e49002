/*
 * Presents one loaded mediation Ad2 to Google through the banner, interstitial, rewarded and
 * app-open interfaces. As the content ad's AdEventListener, it forwards events to the
 * MediationAdCallback that AdActionTask stores after onSuccess. Most of this forwarding is posted
 * to the main thread. showAd starts full-screen content and remembers the activity that
 * getActivity later returns.
 */
package com.velvovik.adapters.google.wrapper

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View

import androidx.media3.ui.k

import com.velvovik.adapters.exchange.rendering.views.webview.RevenueRefreshTask
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.ContextService
import com.velvovik.mediation.Loggable
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.Ad2
import com.velvovik.mediation.core.FullScreenAd
import com.velvovik.sdk.AdFormat
import com.cleversolutions.ads.AdError
import com.velvovik.sdk.base.MainThreadRunner
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback

import java.lang.ref.WeakReference

class GoogleAdWrapper(
    private val format: AdFormat,
    val contentAd: Ad2
) : AdEventListener, Loggable, MediationBannerAd, MediationInterstitialAd,
    MediationRewardedAd, MediationAppOpenAd {
    override fun getFormat() = format

    /**
     * Null until AdActionTask sets it, so impression, reward and Google-side show failures raised
     * earlier are dropped.
     */
    var adCallback: MediationAdCallback? = null
    /**
     * A weakly held secondary listener that receives clicks and show failures without being kept
     * alive by the wrapper.
     */
    var listenerRef: WeakReference<AdEventListener>? = null
    var activity: Activity? = null

    override val logTag: String
        get() = format.label + " > Bridge"

    override fun getContextService(): ContextService = AppServices.contextService

    /**
     * Throws if adView is unset; AdActionTask sets it only for banner formats.
     */
    override fun getView(): View = adView!!
    var adView: View? = null

    override fun getPlacement(): String? = null

    /**
     * Impressions are forwarded only once adCallback exists, and the call is posted to the main
     * thread.
     */
    override fun onAdImpression(ad: Ad2) {
        val callback = adCallback
        if (callback != null) {
            MainThreadRunner.post(k(18, this, callback))
        }
    }

    /**
     * Clicks go only to the weakly held listener, never to adCallback.
     */
    override fun onAdClicked(ad: Ad2) {
        listenerRef?.get()?.onAdClicked(ad)
    }

    /**
     * A reward is forwarded only for REWARDED ads whose callback is a MediationRewardedAdCallback.
     */
    override fun onUserEarnedReward(ad: Ad2) {
        if (format == AdFormat.REWARDED) {
            val callback = adCallback
            if (callback is MediationRewardedAdCallback) {
                MainThreadRunner.post(RevenueRefreshTask(callback, 2))
            }
        }
    }

    /**
     * The secondary listener is always told. Google's callback hears about a failure only for
     * APP_OPEN, INTERSTITIAL and REWARDED formats, and only once a callback is set, so banner show
     * failures never reach it.
     */
    override fun onShowFailed(ad: Ad2, error: AdError) {
        val gmaError = com.google.android.gms.ads.AdError(error.code, error.message, "com.velvovik")

        listenerRef?.get()?.onShowFailed(ad, error)
        val isFullScreen = format == AdFormat.APP_OPEN || format == AdFormat.INTERSTITIAL ||
            format == AdFormat.REWARDED
        val callback = adCallback
        if (isFullScreen && callback != null) {
            MainThreadRunner.post(k(19, callback, gmaError))
        }
    }

    /**
     * AdEventTask receives code 1 for opened, 0 for shown and 2 for dismissed.
     */
    override fun onAdOpened(ad: Ad2) {
        MainThreadRunner.post(AdEventTask(this, 1))
    }

    override fun onAdShown(ad: Ad2) {
        MainThreadRunner.post(AdEventTask(this, 0))
    }

    override fun onAdDismissed(ad: Ad2) {
        MainThreadRunner.post(AdEventTask(this, 2))
    }

    /**
     * Content that is not a FullScreenAd fails at once with NOT_READY. A non-Activity context
     * leaves activity null, so getActivity falls back to the current activity.
     */
    override fun showAd(context: Context) {
        val content = contentAd as? FullScreenAd
        if (content == null) {
            onShowFailed(contentAd, AdError.NOT_READY)
            return
        }

        activity = context as? Activity
        try {
            // The listener is set before showScreen so events raised during showing reach this
            // wrapper. A throw becomes a show failure with code 0 and the exception's message.
            content.listener = this
            content.showScreen(this)
        } catch (e: Throwable) {
            if (com.bumptech.glide.c.f(this, 6)) {
                val message = content.sourceName + ": Show screen failed"
                com.bumptech.glide.c.d(this, message + " " + Log.getStackTraceString(e), 6)
            }
            onShowFailed(contentAd, AdError(0, e.message))
        }
    }

    /**
     * The stored activity is tried first, then the context service's current activity. If neither
     * exists, a show failure with code 13 is reported and null is returned.
     */
    override fun getActivity(ad: Ad2): Activity? {
        val currentActivity = activity ?: AppServices.contextService.getCurrentActivity()
        if (currentActivity != null)
            return currentActivity
        onShowFailed(ad, AdError(13))
        return null
    }
}
