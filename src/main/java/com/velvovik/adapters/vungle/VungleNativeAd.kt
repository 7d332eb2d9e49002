/*
 * Adapts a loaded Vungle NativeAd to the mediation native ad model. The constructor copies text,
 * rating, icon and media flags into the base fields. On render it creates cached media and
 * ad-choices views and registers them with Vungle once; later renders only rewire click handling.
 * Vungle events go to the attached listener, and load errors are reported as show failures.
 */
package com.velvovik.adapters.vungle

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvovik.adapters.exchange.rendering.views.webview.RevenueRefreshTask
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.sdk.base.MainThreadRunner
import com.velvovik.sdk.nativead.NativeAssets
import com.vungle.ads.BaseAd
import com.vungle.ads.BaseAdListener
import com.vungle.ads.NativeAd
import com.vungle.ads.VungleError
import com.vungle.ads.internal.ui.view.MediaView
import util.asAdError
import kotlin.math.roundToInt

class VungleNativeAd(
    @JvmField val nativeAd: NativeAd,
) : MediationNativeAd(), BaseAdListener {

    @JvmField
    var viewRegistered = false
    @JvmField
    var mediaView: MediaView? = null
    @JvmField
    var adChoicesView: FrameLayout? = null

    init {
        // Empty strings become null so a missing asset counts as absent rather than blank.
        headline = nativeAd.getAdTitle().ifEmpty { null }
        body = nativeAd.getAdBodyText().ifEmpty { null }
        if (nativeAd.hasCallToAction())
            // Without a call to action this field is left unset.
            callToAction = nativeAd.getAdCallToActionText().ifEmpty { null }
        starRating = nativeAd.getAdStarRating()
        advertiser = nativeAd.getAdSponsoredText().ifEmpty { null }
        iconUri = nativeAd.getAppIcon().ifEmpty { null }?.let { Uri.parse(it) }

        mediaContentAspectRatio = (nativeAd.getMediaAspectRatio())
        hasAdChoices = true
        hasMediaContent = true
        hasVideoContent = nativeAd.hasVideoContent()
        mediaContentHeightRequired = 0
    }

    override fun createAdChoicesContentView(context: Context): FrameLayout {
        // Created once and cached, so each render reuses the same view.
        return adChoicesView ?: FrameLayout(context).also {
            // A 20 dp square; for example, density 2.75 gives 55 pixels per side.
            val size = (20 * context.resources.displayMetrics.density).roundToInt()
            it.layoutParams = ViewGroup.LayoutParams(size, size)
            adChoicesView = it
        }
    }

    override fun createMediaContentView(context: Context): MediaView {
        return mediaView ?: MediaView(context).also {
            mediaContentAspectRatio = nativeAd.getMediaAspectRatio()
            mediaView = it
        }
    }

    override fun destroy() {
        super.destroy()
        icon = null
        mediaImage = null
        mediaView = null
        adChoicesView = null
        MainThreadRunner.post(RevenueRefreshTask(this, 7))
    }

    override fun onAdClicked(baseAd: BaseAd) {
        listener?.onAdClicked(this@VungleNativeAd)
    }

    override fun onAdEnd(baseAd: BaseAd) {
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        // Load errors take the same path as playback failures and reach the listener as a show
        // failure.
        onAdFailedToPlay(baseAd, adError)
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        listener?.onAdFailedToShow(this@VungleNativeAd, adError.asAdError())
    }

    override fun onAdImpression(baseAd: BaseAd) {
        listener?.onAdImpression(this@VungleNativeAd)
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {
    }

    override fun onAdLoaded(baseAd: BaseAd) {
    }

    override fun onAdStart(baseAd: BaseAd) {
    }

    override fun onClick(v: View?) {
        // Clicks routed here trigger Vungle's call-to-action.
        nativeAd.performCTA()
    }

    override fun onRenderedInView(
        rootView: ViewGroup,
        container: ViewGroup,
        assets: NativeAssets,
        listener: AdEventListener,
    ) {
        val mediaView = createMediaContentView(rootView.context)
        val clickableViews = assets.clickableViews
        // The media view joins the clickable views, and this adds to the list held by assets
        // itself.
        clickableViews.add(mediaView)
        // Vungle registration happens once per ad; re-renders only apply overrideClickHandling to
        // the new clickable views.
        if (viewRegistered) {
            overrideClickHandling(clickableViews)
            return
        }
        val adChoices = createAdChoicesContentView(rootView.context)
        nativeAd.registerViewForInteraction(
            adChoices,
            mediaView,
            assets.iconView,
            clickableViews
        )
        // Set only after registration returns, so if that call throws, the next render tries
        // again.
        viewRegistered = true
    }
}
