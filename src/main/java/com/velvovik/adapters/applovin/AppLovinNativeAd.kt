/*
 * Wraps an AppLovin MAX native ad as a mediation native ad. The constructor copies the text,
 * rating, icon and image assets into the base fields, then lets a CasNativeMaxAd override the
 * video, height, label, price, store and AdChoices values. At show time, onRenderedInView gives
 * each asset view an id, binds the views through a MaxNativeAdViewBinder into a new
 * AppLovinNativeAdView, and asks the loader's nativeAdLoader to render it. onDetachFromView
 * reverses this. The MaxAd in ad is shared with the loader, which finds this wrapper by that
 * reference; destroy clears it, so later expiry checks report the ad as expired.
 */
package com.velvovik.adapters.applovin

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.velvovik.adapters.applovin.core.AppLovinNativeAdAdapter
import com.velvovik.adapters.applovin.core.CasNativeMaxAd
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.AdEventListener
import com.cleversolutions.ads.AdError
import com.velvovik.sdk.nativead.NativeAssets
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class AppLovinNativeAd(
    nativeAd: MaxNativeAd, info: MaxAd, private val loader: AppLovinNativeAdLoader
) : MediationNativeAd() {

    /**
     * Set to null by destroy. isExpired, the view factories and onRenderedInView treat null as no
     * ad available, and the loader's findWrapper matches wrappers by identity on this reference.
     */
    var ad: MaxAd? = info

    init {
        headline = nativeAd.title
        body = nativeAd.body
        advertiser = nativeAd.advertiser
        callToAction = nativeAd.callToAction
        starRating = nativeAd.starRating
        adLabel = "Ad"
        mediaContentAspectRatio = nativeAd.mediaContentAspectRatio
        // Stays zero unless a CasNativeMaxAd supplies a value below.
        mediaContentHeightRequired = 0
        // Media starts as present only when a media view exists; a main image below also sets
        // hasMediaContent to true.
        hasVideoContent = nativeAd.mediaView != null
        hasMediaContent = hasVideoContent
        hasAdChoices = nativeAd.optionsView != null

        nativeAd.icon?.let { icon ->
            this.icon = icon.drawable
            iconUri = icon.uri
        }

        nativeAd.mainImage?.let { image ->
            mediaImage = image.drawable
            mediaImageUri = image.uri
            hasMediaContent = true
        }

        // For wrapper ads, values from the inner casNative replace the ones set above, so this
        // block must run last. hasAdChoices is replaced only when the inner value is non-null.
        if (nativeAd is CasNativeMaxAd) {
            nativeAd.casNative.let { casAd ->
                hasVideoContent = casAd.hasVideoContent
                mediaContentHeightRequired = casAd.mediaContentHeightRequired
                reviewCount = casAd.reviewCount
                adLabel = casAd.adLabel
                price = casAd.price
                store = casAd.store
                casAd.hasAdChoices?.let {
                    hasAdChoices = it
                }
            }
        }
    }

    /**
     * Returns the view's id, first assigning a generated one if the view has none, so the binder
     * can find the view by id inside the container. A null view maps to View.NO_ID.
     */
    private fun ensureViewId(view: View?): Int {
        return if (view != null) {
            if (view.id == View.NO_ID) view.id = View.generateViewId()
            view.id
        } else View.NO_ID
    }

    /**
     * Detaches the MAX options view from any earlier parent, because a view can have only one
     * parent. It then wraps the view in a square FrameLayout of 15 dp, which at density 2.0 is 15
     * × 2 = 30 px per side. Returns null when there is no options view.
     */
    override fun createAdChoicesContentView(context: Context): View? {
        ad?.nativeAd?.optionsView?.let { view ->
            try {
                (view.parent as? ViewGroup)?.removeView(view)
            } catch (e: Throwable) {
                // Ignore parent exception
            }
            return FrameLayout(context).apply {
                addView(view)
                layoutParams = (15f * context.resources.displayMetrics.density).roundToInt().let {
                    FrameLayout.LayoutParams(it, it)
                }
            }
        }
        return null
    }

    override fun createMediaContentView(context: Context): View? {
        // Prefers the MAX media view and falls back to the base implementation only when there is
        // none.
        ad?.nativeAd?.mediaView?.let { return it }
        return super.createMediaContentView(context)
    }

    override fun destroy() {
        super.destroy()
        // The ad is set to null before the loader destroys it, so a second destroy call does
        // nothing.
        ad?.let { unit ->
            ad = null
            loader.nativeAdLoader.destroy(unit)
        }
    }

    /**
     * Reports expired when the base says so, when the MaxAd or its native ad is missing (for
     * example after destroy), when MAX marks the ad expired, or when the inner casNative content
     * has expired. The missing and wrapper cases may also send a message tagged with sourceName to
     * the listener.
     */
    override fun isExpired(): Boolean {
        if (super.isExpired()) return true
        val nativeAd = ad?.nativeAd
        if (nativeAd == null) {
            val listener = listener
            if (listener != null) {
                // Tells a destroyed wrapper (ad is null) apart from an ad info that has no native
                // assets.
                val message = if (ad == null) "AL Ad Info not found" else "AL Native Ad not found"
                if (com.bumptech.glide.c.f(listener, 3)) {
                    com.bumptech.glide.c.d(listener, "$sourceName: $message", 3)
                }
            }
            return true
        }
        if (nativeAd.isExpired) return true
        if (nativeAd is CasNativeMaxAd && nativeAd.casNative.isExpired()) {
            val listener = listener
            if (listener != null && com.bumptech.glide.c.f(listener, 3)) {
                com.bumptech.glide.c.d(listener, "$sourceName: Content in Wrapper is Expired", 3)
            }
            return true
        }
        return false
    }

    /**
     * Undoes onRenderedInView. The inner ad detaches first. The AppLovinNativeAdView, expected as
     * the first child of view, is then removed, and container goes back into view. If that first
     * child is something else, only the base detach runs.
     */
    override fun onDetachFromView(view: ViewGroup, container: ViewGroup, assets: NativeAssets) {
        super.onDetachFromView(view, container, assets)

        val adView = view.getChildAt(0) as? AppLovinNativeAdView ?: return
        val ad = ad?.nativeAd
        if (ad is CasNativeMaxAd) {
            try {
                ad.casNative.onDetachFromView(adView, container, assets)
            } catch (e: Throwable) {
                // A failed inner detach is only logged, so the view is still restored.
                Log.e("CAS.AI", "onDetachFromView failed", e)
            }
        }
        view.removeView(adView)

        (container.parent as? ViewGroup)?.removeView(container)
        view.addView(container)
    }

    /**
     * Fails with NOT_READY when the wrapper was destroyed or has no native ad. Otherwise it takes
     * container out of view, binds the asset ids and adds the rendered ad view to view.
     */
    override fun onRenderedInView(
        view: ViewGroup,
        container: ViewGroup,
        assets: NativeAssets,
        listener: AdEventListener
    ) {
        val ad = ad
        if (ad == null || ad.nativeAd == null) {
            listener.onShowFailed(this, AdError.NOT_READY)
            return
        }

        view.removeView(container)

        // The options id comes from the first child of adChoicesView, not from adChoicesView
        // itself.
        val buildView = MaxNativeAdViewBinder.Builder(container)
            .setTitleTextViewId(ensureViewId(assets.headlineView))
            .setBodyTextViewId(ensureViewId(assets.bodyView))
            .setCallToActionButtonId(ensureViewId(assets.callToActionView))
            .setAdvertiserTextViewId(ensureViewId(assets.advertiserView))
            .setIconImageViewId(ensureViewId(assets.iconView))
            .setMediaContentViewGroupId(ensureViewId(assets.mediaView))
            .setOptionsContentViewGroupId(ensureViewId(assets.adChoicesView?.getChildAt(0)))
            .build()

        val adView = AppLovinNativeAdView(buildView, view.context)

        view.addView(adView)
        val renderState = loader.nativeAdLoader.render(adView, ad)
        // A false render result is thrown as an exception, not reported through listener.
        if (!renderState) {
            throw Exception("Internal AppLovinSdk native ad render exception")
        }

        val nativeAd = ad.nativeAd
        // For wrapper ads, the adapter listener gets only a weak reference to the show listener,
        // so it does not keep that listener alive. The inner ad then runs its own render step.
        if (nativeAd is CasNativeMaxAd) {
            nativeAd.casNative.let { casAd ->
                (casAd.listener as? AppLovinNativeAdAdapter?)?.listenerRef = WeakReference(listener)
                casAd.onRenderedInView(adView, container, assets, listener)
            }
        }
    }
}
