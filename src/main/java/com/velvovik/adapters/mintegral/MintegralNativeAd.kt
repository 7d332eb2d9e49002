/*
 * Adapts a loaded Mintegral Campaign to the SDK's native ad model. The constructor copies the
 * text, rating, image URLs and drawables into the asset fields, then works out the media aspect
 * ratio and whether there is video. Image-load callbacks finish loading by notifying the held
 * request once, and a main-image load is chained after the icon when needed. On render, the
 * clickable views are registered with the bid handler or the plain handler. For video, a delayed
 * RevenueRefreshTask is also scheduled, and it is cancelled when the video starts or the views are
 * detached. destroy releases the media view and both handlers and clears the campaign, after which
 * isExpired reports true.
 */
package com.velvovik.adapters.mintegral

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.velvovik.adapters.exchange.rendering.views.webview.RevenueRefreshTask
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.NativeAdRequest
import com.velvovik.sdk.base.AdLifecycle
import com.velvovik.sdk.base.MainThreadRunner
import com.velvovik.sdk.nativead.NativeAssets
import com.cleversolutions.ads.AdError
import com.mbridge.msdk.foundation.entity.CampaignEx
import com.mbridge.msdk.nativex.view.MBMediaView
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBNativeHandler
import com.mbridge.msdk.out.OnImageLoadListener
import com.mbridge.msdk.out.OnMBMediaViewListener
import com.mbridge.msdk.widget.MBAdChoice

internal class MintegralNativeAd(
    ad: Campaign,
    request: NativeAdRequest,
    private var nativeHandler: MBNativeHandler?,
    private var bidHandler: MBBidNativeHandler?
) : MediationNativeAd(), OnMBMediaViewListener, OnImageLoadListener {

    companion object {
        /**
         * Rejects null, blank strings and the literal text "null".
         */
        private fun isValidUrl(url: String?) =
            url != null && url.trim().isNotEmpty() && url != "null"
    }

    private var loadRequest: NativeAdRequest? = request
    var pendingTask: AdLifecycle? = null

    private var campaign: Campaign? = ad
    var mediaView: MBMediaView? = null

    private val videoMuted = (request as AdLoadRequest).isMuted()
    /**
     * This is the delay passed to runDelayed when a video ad is rendered.
     */
    private val restoreTimeoutMs = (request as AdLoadRequest).getInt(500, "native_restore_ms")

    init {
        headline = ad.appName
        body = ad.appDesc
        callToAction = ad.adCall
        starRating = ad.rating
        reviewCount = ad.numberRating
        adLabel = null

        if (isValidUrl(ad.iconUrl))
            iconUri = Uri.parse(ad.iconUrl)

        if (isValidUrl(ad.imageUrl))
            mediaImageUri = Uri.parse(ad.imageUrl)

        icon = ad.iconDrawable
        mediaImage = ad.bigDrawable
        hasAdChoices = true
        // This first guess can be overridden by the size checks below.
        hasVideoContent = ad is CampaignEx && isValidUrl(ad.getVideoUrlEncode())
        mediaContentAspectRatio = 16f / 9f
        mediaContentHeightRequired = 0
        if (ad is CampaignEx) {
            // A parseable videoResolution marks the ad as video, and failing that a parseable
            // imageSize marks it as not video. If neither parses, the ratio stays 16:9 and the
            // URL-based guess stands.
            if (setAspectRatioFromSize(ad.videoResolution)) {
                hasVideoContent = true
            } else if (setAspectRatioFromSize(ad.imageSize)) {
                hasVideoContent = false
            }
        }
    }

    /**
     * Parses "WxH", so "1280x720" sets 1280/720 ≈ 1.78 and returns true. A null string, anything
     * other than exactly two parts, or a non-numeric part returns false and leaves the ratio
     * unchanged.
     */
    private fun setAspectRatioFromSize(size: String?): Boolean {
        try {
            val parts = size?.split('x') ?: return false
            if (parts.size == 2) {
                mediaContentAspectRatio = parts[0].toFloat() / parts[1].toFloat()
                return true
            }
        } catch (t: Throwable) {
        }
        return false
    }

    override fun createAdChoicesContentView(context: Context): View? {
        val campaign = this.campaign ?: return null
        val choicesView = MBAdChoice(context)
        choicesView.setCampaign(campaign)
        return choicesView
    }

    override fun createMediaContentView(context: Context): View? {
        val campaign = this.campaign
        // The view is built once and reused on later calls; after destroy it is null.
        if (mediaView == null && campaign != null) {
            mediaView = MBMediaView(context).apply {
                setVideoSoundOnOff(!videoMuted)
                setOnMediaViewListener(this@MintegralNativeAd)
                setAllowVideoRefresh(false)
                setNativeAd(campaign)
            }
        }
        return mediaView
    }

    override fun loadError(reason: String?) {
        // Finish loading without the failed image
        loadSuccess(null, 100)
    }

    override fun loadSuccess(drawable: Drawable?, imageType: Int) {
        // A null loadRequest means loading already finished, so later image callbacks are ignored.
        val request = loadRequest ?: return
        val campaign = this.campaign
        if (campaign == null) {
            (request as AdLoadRequest).fail(AdError(0, "Loaded ad is lost"))
            return
        }
        // 2: icon image, 3: main image
        when (imageType) {
            2 -> {
                icon = campaign.iconDrawable
                // If there is a main image URL but no drawable yet, a second async load is started
                // and this call returns; its type-3 callback completes the request.
                if (mediaImageUri != null && mediaImage == null) {
                    campaign.loadImageUrlAsyncWithBlock(this)
                    return
                }
            }
            3 -> mediaImage = campaign.bigDrawable
        }

        (request as AdLoadRequest).notifyLoaded(this)
        // Clearing the request ensures notifyLoaded runs at most once.
        loadRequest = null
    }

    override fun onEnterFullscreen() {

    }

    override fun onExitFullscreen() {

    }

    override fun onDetachFromView(
        root: ViewGroup,
        body: ViewGroup,
        assets: NativeAssets
    ) {
        super.onDetachFromView(root, body, assets)
        // The restore task is cancelled so it cannot run for views that are no longer shown.
        pendingTask?.cancel()
        pendingTask = null
        val campaign = this.campaign ?: return
        // Both handlers are unregistered, and whichever one is null is skipped.
        bidHandler?.unregisterView(null, assets.clickableViews, campaign)
        nativeHandler?.unregisterView(null, assets.clickableViews, campaign)
    }

    override fun onRenderedInView(
        root: ViewGroup,
        body: ViewGroup,
        assets: NativeAssets,
        listener: AdEventListener
    ) {
        // Rendering needs a live campaign, so calling this after destroy throws.
        val campaign = this.campaign ?: throw UnsupportedOperationException()

        // onVideoStart cancels this task, so it only runs if playback has not begun within
        // restoreTimeoutMs.
        if (mediaView != null && hasVideoContent) {
            pendingTask = MainThreadRunner.runDelayed(restoreTimeoutMs,
                RevenueRefreshTask(this, 6))
        }
        val clickableViews = assets.clickableViews
        // The elvis falls through to the native handler only when bidHandler is null, because
        // registerView otherwise yields Unit.
        bidHandler?.registerView(root, clickableViews, campaign) ?:
        nativeHandler?.registerView(root, clickableViews, campaign)
    }

    override fun onVideoAdClicked(campaign: Campaign?) {
        listener?.onAdClicked(this)
    }

    override fun onVideoStart() {
        pendingTask?.cancel()
        pendingTask = null
    }

    override fun onFinishRedirection(campaign: Campaign?, url: String?) {

    }

    override fun onRedirectionFailed(campaign: Campaign?, url: String?) {

    }

    override fun onStartRedirection(campaign: Campaign?, url: String?) {

    }

    override fun destroy() {
        super.destroy()
        mediaView?.destory()
        mediaView = null
        // The listener is cleared before release so the handler no longer calls back into this
        // object.
        bidHandler?.let { handler ->
            handler.setAdListener(null)
            handler.bidRelease()
            bidHandler = null
        }
        nativeHandler?.let { handler ->
            handler.setAdListener(null)
            handler.release()
            nativeHandler = null
        }
        // A null campaign makes isExpired true and makes later render calls throw.
        campaign = null
    }

    override fun isExpired(): Boolean {
        return super.isExpired() || campaign == null
    }
}
