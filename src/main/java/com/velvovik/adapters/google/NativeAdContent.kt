/*
 * Presents a Google native ad through the mediation native ad API, optionally delegating to a
 * second native ad held in wrapper's contentAd. At render time it wraps the app's container in a
 * NativeAdView, registers each asset view the app supplied, and lets the wrapped ad render into
 * the same NativeAdView; detaching undoes that nesting. The loader sets nativeAd and wrapper
 * before rendering, and destroy releases both.
 */
package com.velvovik.adapters.google

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.c
import com.velvovik.adapters.google.wrapper.GoogleAdWrapper
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.sdk.nativead.NativeAssets
import com.cleversolutions.ads.AdError
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

internal class NativeAdContent : MediationNativeAd() {

    var nativeAd: NativeAd? = null
    var wrapper: GoogleAdWrapper? = null
    var mediaView: View? = null

    /**
     * Returns null unless contentAd exists and is a MediationNativeAd; callers then fall back to
     * the Google ad.
     */
    fun getWrappedAd(): MediationNativeAd? =
        wrapper?.contentAd as? MediationNativeAd

    override fun createAdChoicesContentView(context: Context): View {
        // The wrapped ad's view takes priority. Otherwise an AdChoicesView 20 dp square is built;
        // for example, a density of 2.0 gives 40 by 40 pixels.
        return getWrappedAd()?.createAdChoicesContentView(context) ?: AdChoicesView(context).apply {
            val sizeDp = (20f * context.resources.displayMetrics.density).roundToInt()
            layoutParams = FrameLayout.LayoutParams(sizeDp, sizeDp)
        }
    }

    override fun createMediaContentView(context: Context): View? {
        // The result is cached in mediaView, so repeated calls return the same view, and
        // onRenderedInView later reads that cache to register it.
        return mediaView ?: ((nativeAd?.mediaContent?.let { content ->
            MediaView(context).apply {
                setMediaContent(content)
            }
        } ?: super.createMediaContentView(context)).also {
            mediaView = it
        })
    }

    override fun destroy() {
        super.destroy()

        nativeAd?.destroy()
        nativeAd = null

        wrapper?.contentAd?.destroy()
        wrapper = null
    }

    /**
     * Expired when the base class says so or the Google ad is gone. Otherwise only the wrapped
     * content's expiry counts, and with no wrapped content the ad is not expired.
     */
    override fun isExpired(): Boolean {
        if (super.isExpired()) return true
        if (nativeAd == null) return true
        val content = wrapper?.contentAd ?: return false
        if (!content.isExpired()) return false
        val listener = listener
        // Log at debug level when enabled for this listener
        if (listener != null && c.f(listener, 3)) {
            c.d(listener, sourceName + ": Content in Wrapper is Expired", 3)
        }
        return true
    }

    override fun onDetachFromView(view: ViewGroup, container: ViewGroup, assets: NativeAssets) {
        super.onDetachFromView(view, container, assets)
        // Acts only when onRenderedInView left a NativeAdView as the first child; it removes that
        // view and moves the container back under view, leaving the layout as it was before
        // rendering.
        val nativeAdView = view.getChildAt(0) as? NativeAdView ?: return

        // Errors from the wrapped ad's detach are swallowed so the view restoration below still
        // runs.
        try {
            getWrappedAd()?.onDetachFromView(nativeAdView, container, assets)
        } catch (_: Throwable) {
        }
        view.removeView(nativeAdView)
        container.parent.let { if (it is ViewGroup) it.removeView(container) }
        view.addView(container)
    }

    override fun onRenderedInView(
        view: ViewGroup,
        container: ViewGroup,
        assets: NativeAssets,
        listener: AdEventListener
    ) {
        val nativeAd = nativeAd
        if (nativeAd == null) {
            listener.onShowFailed(this, AdError.NOT_READY)
            return
        }

        // The container is moved inside a new NativeAdView so the SDK can track the asset views it
        // contains.
        view.removeView(container)
        val nativeAdView = NativeAdView(view.context)
        nativeAdView.addView(container)
        view.addView(nativeAdView)

        assets.headlineView?.let {
            nativeAdView.headlineView = it
        }
        assets.bodyView?.let {
            nativeAdView.bodyView = it
        }
        assets.callToActionView?.let {
            nativeAdView.callToActionView = it
        }
        assets.iconView?.let {
            nativeAdView.iconView = it
        }
        assets.advertiserView?.let {
            nativeAdView.advertiserView = it
        }
        assets.storeView?.let {
            nativeAdView.storeView = it
        }
        assets.priceView?.let {
            nativeAdView.priceView = it
        }
        assets.starRatingView?.let {
            nativeAdView.starRatingView = it
        }
        // An AdChoicesView is registered only when it sits as the first child of the app's
        // AdChoices holder.
        assets.adChoicesView?.getChildAt(0)?.let {
            (it as? AdChoicesView)?.let {
                nativeAdView.adChoicesView = it
            }
        }
        // The cached mediaView is registered as the media view or the image view depending on its
        // type; the holder's scale type is applied unless it is CENTER_INSIDE.
        assets.mediaView?.let { holder ->
            mediaView?.let {
                if (it is MediaView) {
                    nativeAdView.mediaView = it
                    if (holder.imageScaleType != ImageView.ScaleType.CENTER_INSIDE) {
                        it.setImageScaleType(holder.imageScaleType)
                    }
                } else if (it is ImageView) {
                    nativeAdView.imageView = it
                }
            }
        }

        wrapper?.let { wrapperAd ->
            wrapperAd.listenerRef = WeakReference(listener)
            getWrappedAd()?.onRenderedInView(nativeAdView, container, assets, listener)
        }
        nativeAdView.setNativeAd(nativeAd)
    }

}
