/*
 * Renders a MediationNativeAd into a CASNativeView through a FrameLayout container kept inside
 * that view. bindContent detaches any previously rendered content, stores the new NativeAdContent
 * and calls bindAd. bindAd detaches the old ad, clears click listeners, re-parents the container
 * and fills each asset group separately. It then calls registerView if the view is attached to a
 * window. registerView lets the ad render and track the view, records the view in the content's
 * loadingState and reports the ad shown. isAdPending lets registration run at most once for each
 * bindAd call.
 */
package com.velvovik.internal.content.nativead

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.RatingBar
import com.velvovik.internal.content.CauseAdError
import com.velvovik.mediation.LogSource
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.sdk.android.NativeResourceIds
import com.velvovik.sdk.nativead.CASNativeView
import com.velvovik.sdk.nativead.StarRatingView
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdSize
import java.lang.ref.WeakReference

internal class NativeAdView(context: Context) : LogSource {

    /**
     * bindAd skips rebinding an equal ad, and detachAd clears this only for the identical
     * instance.
     */
    @JvmField var currentAd: MediationNativeAd? = null
    @JvmField var content: NativeAdContent? = null
    @JvmField var adSize: AdSize? = null
    /**
     * The ad renders into this container, which sits in the view itself or in the view's first
     * child ViewGroup.
     */
    @JvmField val container = FrameLayout(context)
    /**
     * While true, registerView returns at once; only bindAd sets it to false.
     */
    @JvmField var isAdPending = true

    fun registerView(view: CASNativeView) {
        if (isAdPending) return
        // It is reset before any early return, so a missing, listener-less or expired ad still
        // uses up the registration.
        isAdPending = true
        
        val adSource = currentAd ?: return
        // Without a listener the failure cannot be reported, so tracking is skipped with a
        // warning.
        val listener = adSource.listener ?: run {
            if (com.bumptech.glide.c.f(this, 5)) {
                com.bumptech.glide.c.d(
                    this,
                    adSource.sourceName + ": Track Native Ad View skipped with mediation ad listener lost",
                    5
                )
            }
            return
        }
        if (adSource.isExpired()) {
            // An expired ad is not rendered; NativeAdContent turns this call into a show failure.
            listener.onAdExpired(adSource)
            return
        }
        try {
            adSource.onRenderedInView(view, container, view, listener)
            // The view is held weakly so that destroy() or a later bindContent can detach it
            // without keeping it alive.
            content?.loadingState?.renderedView = WeakReference(view)
        } catch (error: UnsupportedOperationException) {
            listener.onAdFailedToShow(adSource, AdError(0, "The ad may have already been destroyed"))
            return
        } catch (error: Throwable) {
            listener.onAdFailedToShow(
                adSource,
                CauseAdError(error.message ?: "The Native ad render failed", error)
            )
            return
        }

        // If the container has no ViewGroup parent after rendering, it goes into the view's first
        // child when that is a ViewGroup, otherwise into the view itself.
        if (container.parent is ViewGroup == false) {
            view.getChildAt(0).let {
                if (it is ViewGroup) {
                    it
                } else {
                    null
                }
            }.apply {
                if (this == null) {
                    view.addView(container)
                } else {
                    addView(container)
                }
            }
        } else if (container.parent != view) {
            (container.parent as ViewGroup).setBackgroundColor(Color.TRANSPARENT)
        }
        // Shown is reported only after rendering succeeded and the container is placed.
        listener.onAdShown(adSource)
    }

    fun detachAd(view: CASNativeView, ad: MediationNativeAd) {
        try {
            // The identity check makes a detach for an ad that is no longer bound do nothing.
            if (currentAd === ad) {
                currentAd = null
                ad.onDetachFromView(view, container, view)
            }
        } catch (error: Throwable) {
            com.bumptech.glide.c.d(this, "Detach from view error " + Log.getStackTraceString(error), 6)
        }
    }

    fun bindAd(view: CASNativeView, bindAd: MediationNativeAd, adPosition: Int) {
        val holderAd = currentAd

        if (holderAd != null) {
            // Rebinding an equal ad returns early, without repeating asset population or
            // registration.
            if (holderAd == bindAd) return
            detachAd(view, holderAd)
        }

        currentAd = bindAd

        // Click listeners from a previous ad are removed from the view and its clickable views
        // before the new ad is bound.
        if (view.hasOnClickListeners()) {
            view.setOnClickListener(null)
        }
        view.clickableViews.forEach { if (it.hasOnClickListeners()) it.setOnClickListener(null) }

        // When the container is not a direct child, the view is emptied, the container leaves any
        // other parent and is added to the view.
        if (container.parent != view) {
            view.removeAllViewsInLayout()
            view.requestLayout()

            (container.parent as? ViewGroup)?.let {
                it.removeView(container)
                it.requestLayout()
            }

            view.addView(container)
        }

        // Each asset group has its own try block, so one failing asset neither stops the others
        // nor blocks registration.
        try {
            com.bumptech.glide.e.k(view, container, adPosition, bindAd)
        } catch (error: Throwable) {
            com.bumptech.glide.c.d(this, "Populate Ad Choices asset " + Log.getStackTraceString(error), 6)
        }

        try {
            com.bumptech.glide.e.h(view, bindAd)
        } catch (error: Throwable) {
            com.bumptech.glide.c.d(this, "Populate Ad Media asset " + Log.getStackTraceString(error), 6)
        }

        try {
            com.bumptech.glide.e.g(view, bindAd)
        } catch (error: Throwable) {
            com.bumptech.glide.c.d(this, "Populate Ad Text assets " + Log.getStackTraceString(error), 6)
        }

        try {
            com.bumptech.glide.e.l(view, bindAd)
        } catch (error: Throwable) {
            com.bumptech.glide.c.d(this, "Populate Ad Icon assets " + Log.getStackTraceString(error), 6)
        }

        try {
            view.starRatingView.let {
                val rating = bindAd.starRating
                if (it != null) {
                    // Ratings below 3.0 hide the star view. For example, 2.5 sets it to GONE,
                    // while 4.2 makes it visible with 4.2 applied.
                    if (rating == null || rating < 3.0) {
                        it.visibility = View.GONE
                    } else {
                        it.visibility = View.VISIBLE
                        if (it is StarRatingView) {
                            it.setRating(rating)
                        } else if (it is RatingBar) {
                            it.rating = rating.toFloat()
                        }
                    }
                }
            }
        } catch (error: Throwable) {
            com.bumptech.glide.c.d(this, "Populate Ad Star Rating assets " + Log.getStackTraceString(error), 6)
        }

        // For ad sizes shorter than 50, the body divider shows only when the body text is
        // non-empty.
        if (adSize != null && adSize!!.height < 50) {
            val bodyDivider: View? = view.findViewById(NativeResourceIds.cas_native_body_divider)
            if (bodyDivider != null) {
                val body = bindAd.body
                bodyDivider.visibility = if (body.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

        isAdPending = false

        // If the view is detached, registerView must be called again once it is attached to a
        // window.
        if (view.isAttachedToWindow) {
            registerView(view)
        } else {
            com.bumptech.glide.c.d(this, "The ad registration postponed until the view is attached to the window", 3)
        }
    }

    fun bindContent(ad: com.velvovik.sdk.nativead.NativeAdContent?, customView: CASNativeView) {
        // This blocks registerView until bindAd finishes and sets the flag back to false.
        isAdPending = true

        content?.let {
            val loadingState = it.loadingState
            loadingState.renderedView?.get()?.let {
                loadingState.renderedView = null
                it.renderer.detachAd(it, content!!.ad)
            }
        }

        // Null or any other content type leaves the view unbound; isAdPending stays true, so
        // registerView does nothing.
        val nativeContent = ad as? NativeAdContent ?: run {
            currentAd = null
            content = null
            return
        }

        if (com.bumptech.glide.c.f(this, 3)) {
            com.bumptech.glide.c.d(this, nativeContent.ad.sourceName + ": Bind Ad Content", 3)
        }
        content = nativeContent

        bindAd(customView, nativeContent.ad, nativeContent.position)
    }

    /**
     * Null params fill the parent. Each WRAP_CONTENT dimension takes the adSize in pixels, or
     * stays WRAP_CONTENT when there is no size. Any other value, such as a fixed 300px, becomes
     * MATCH_PARENT.
     */
    fun createLayoutParams(params: ViewGroup.LayoutParams?): FrameLayout.LayoutParams {
        val oldParams = params ?: run {
            return FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }
        val newWidth: Int
        val newHeight: Int

        if (oldParams.width == WRAP_CONTENT) {
            newWidth = adSize?.widthPixels(container.context) ?: WRAP_CONTENT
        } else {
            newWidth = MATCH_PARENT
        }

        if (oldParams.height == WRAP_CONTENT) {
            newHeight = adSize?.heightPixels(container.context) ?: WRAP_CONTENT
        } else {
            newHeight = MATCH_PARENT
        }
        return FrameLayout.LayoutParams(newWidth, newHeight)
    }

    override val logTag: String = "Native Ad View"

}
