/*
 * Turns a NativeAdResponse into a MediationNativeAd. Text, images and an optional prepared video
 * view are mapped onto the mediation fields when the bridge is built. Afterwards the bridge
 * supplies the media and AdChoices views and takes over click and impression handling once the ad
 * is rendered. Clicks and impressions fire the response's tracking URLs, and the mediation
 * listener is told after that.
 */
package com.velvovik.adapters.exchange.bridge

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.applovin.impl.E_2
import com.velvovik.adapters.exchange.nativead.NativeAdResponse
import com.velvovik.adapters.exchange.rendering.sdk.ActivityContext
import com.velvovik.internal.http.HttpRequestCallback
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.sdk.nativead.NativeAssets
import java.lang.ref.WeakReference

class NativeAdBridge(data: NativeAdResponse) : MediationNativeAd() {

    var mediaImageView: ImageView? = null
    /**
     * The video view comes from the response's viewType, which the content loader sets only when a
     * VAST video loaded.
     */
    val videoView = data.viewType

    val clickUrl = data.clickUrl
    val clickTrackingUrls = data.clickTrackers
    val impressionTrackingUrls = data.impressionTrackers

    val adChoicesUrl = data.privacyUrl
    val fallbackClickUrl = data.fallbackUrl

    /**
     * Each text field takes the first non-null entry from a fixed chain of dataValues indexes. For
     * example, body uses index 2, then 10, then 9, then 0, so a missing index 2 with index 10
     * present gives body from index 10. A star rating that is not numeric becomes null.
     */
    init {
        headline = data.title
        data.dataValues.apply {
            body = getOrNull(2) ?: getOrNull(10) ?: getOrNull(9) ?: getOrNull(0)
            callToAction = getOrNull(12)
            advertiser = getOrNull(1) ?: getOrNull(11) ?: getOrNull(8)
            price = getOrNull(7) ?: getOrNull(6)
            starRating = getOrNull(3)?.toDoubleOrNull()
            reviewCount = getOrNull(4) ?: getOrNull(5)
        }
        // An empty icon URL is treated the same as a missing one.
        iconUri = data.icon?.url?.let { if (it.isNotEmpty()) Uri.parse(it) else null }
        hasMediaContent = false

        data.mainImage?.let {
            val url = it.url
            if (!url.isNullOrEmpty()) {
                hasMediaContent = true
                mediaImageUri = Uri.parse(url)
                // The aspect ratio is width divided by height, so a 1200 by 628 image gives about
                // 1.91. It is only set when the width is positive and the height is non-zero.
                if (it.width > 0 && it.height != 0) {
                    mediaContentAspectRatio = it.width.toFloat() / it.height
                }
            }
        }

        // A video marks the ad as having video media, and its creative's media size replaces the
        // image ratio when both dimensions are positive.
        if (videoView != null) {
            hasMediaContent = true
            hasVideoContent = true
            videoView.onClickVideoListener = this
            videoView.renderView?.adCreative?.mediaSize()?.let {
                if (it.height > 0 && it.width > 0) {
                    mediaContentAspectRatio = it.width.toFloat() / it.height
                }
            }
        }
    }

    override fun createAdChoicesContentView(context: Context): View? {
        return createAdChoicesContent(context, adChoicesUrl)
    }

    /**
     * The video view is returned with autoplay on. Otherwise the image view is created once and
     * the same instance is reused on every call.
     */
    override fun createMediaContentView(context: Context): View? {
        val view = videoView
        if (view != null) {
            view.autoPlay = true
            return view
        }
        if (mediaImageView == null) {
            mediaImageView = super.createMediaContentView(context) as ImageView
        }
        return mediaImageView
    }

    override fun destroy() {
        super.destroy()
        videoView?.destroy()
    }

    override fun onRenderedInView(
        view: ViewGroup,
        container: ViewGroup,
        assets: NativeAssets,
        listener: AdEventListener
    ) {
        val clickViews = assets.clickableViews
        val video = videoView
        // A video receives the activity as a WeakReference and starts playing, while in the image
        // case the image view is added to the clickable views.
        if (video != null) {
            (listener.contextService as ActivityContext).findActivity()?.let { activity ->
                video.renderView?.activityRef = WeakReference(activity)
            }
            video.startPlayback()
        } else {
            mediaImageView?.let {
                clickViews.add(it)
            }
        }
        overrideClickHandling(clickViews)
        overrideImpressionHandling(view)
    }

    /**
     * clickUrl is tried first. If it is null or empty, or the call throws, fallbackClickUrl is
     * tried. If that one is empty or also throws, the method returns with no tracking and no click
     * callback.
     */
    override fun onClick(view: View?) {
        if (view == null) return
        var fallback = true
        clickUrl?.let {
            try {
                if (it.isNotEmpty()) {
                    com.bumptech.glide.c.j(view.context, it)
                    fallback = false
                }
            } catch (e: Exception) {
            }
        }
        if (fallback) {
            val url = fallbackClickUrl
            if (url.isNullOrEmpty()) return
            try {
                com.bumptech.glide.c.j(view.context, url)
            } catch (e: Exception) {
                return
            }
        }
        // Each non-empty tracking URL is requested once, and a failure is logged without stopping
        // the rest. The list is then cleared, so later clicks do not track again.
        if (clickTrackingUrls.isNotEmpty()) {
            for (trackUrl in clickTrackingUrls) {
                trackUrl?.let { url ->
                    if (url.isNotEmpty()) {
                        try {
                            HttpRequestCallback(url, null).run()
                        } catch (e: Throwable) {
                            E_2.w("Tracking URL failed ", e, AppServices.current, 6)
                        }
                    }
                }
            }
            clickTrackingUrls.clear()
        }
        listener?.onAdClicked(this)
    }

    override fun onViewImpression(view: View) {
        sendNextImpression()
    }

    override fun onDetachFromView(view: ViewGroup, container: ViewGroup, assets: NativeAssets) {
        super.onDetachFromView(view, container, assets)
        videoView?.release()
    }

    /**
     * Takes URLs from the end of the list, so impressions are fired in reverse order. Empty
     * strings are skipped by recursing. For ["a", ""], the first call removes "" and then fires
     * "a". The listener's impression callback only happens on a call that finds the list empty,
     * and the request receives this bridge as its callback.
     */
    fun sendNextImpression() {
        val trackUrl = impressionTrackingUrls.removeLastOrNull()
        if (trackUrl == null) {
            listener?.onAdImpression(this)
        } else if (trackUrl.isNotEmpty()) {
            try {
                HttpRequestCallback(trackUrl, this).run()
            } catch (e: Throwable) {
                E_2.w("Tracking URL failed ", e, AppServices.current, 6)
            }
        } else {
            sendNextImpression()
        }
    }
}
