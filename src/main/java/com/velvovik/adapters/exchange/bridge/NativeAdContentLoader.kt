/*
 * Gets a native ad ready before delivering it. The constructor performs a blocking GET on the
 * optional assets URL and merges the result, then calls loadVideo. When there is a VAST tag, the
 * outcome arrives through onVideoLoaded or onVideoError, and both of these then deliver. deliverAd
 * wraps the response in a NativeAdBridge, and clearing request makes every later delivery attempt
 * do nothing.
 */
package com.velvovik.adapters.exchange.bridge

import android.util.Log
import callbacks.AdDetails
import com.velvovik.adapters.exchange.api.exceptions.AdRenderException
import com.velvovik.adapters.exchange.api.rendering.NativeTemplate
import com.velvovik.adapters.exchange.configuration.AdConfiguration
import com.velvovik.adapters.exchange.nativead.NativeAdResponse
import com.velvovik.adapters.exchange.rendering.loading.ContentLoader
import com.velvovik.adapters.exchange.rendering.sdk.ActivityContext
import com.velvovik.adapters.exchange.rendering.views.video.VideoViewBase
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.NativeAdRequest
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Expands the native ad content from its assets URL, loads the VAST video
 * when there is one and then delivers the native ad to the request.
 */
class NativeAdContentLoader @Throws(AdRenderException::class) constructor(
    request: NativeAdRequest,
    val adData: NativeAdResponse
) : VideoViewBase(), BindableRequest {

    var request: NativeAdRequest? = request

    /**
     * The expansion has 5 second connect and read timeouts. Any failure is passed with its stack
     * trace to c.d, and loading goes on with the response as it was received.
     */
    init {
        adData.assetsUrl?.let {
            try {
                val connection = URL(it).openConnection() as HttpURLConnection
                connection.apply {
                    doOutput = false
                    doInput = true
                    useCaches = false
                    requestMethod = "GET"
                    connectTimeout = 5000
                    readTimeout = 5000
                    connect()
                }
                val jsonStr = connection.inputStream.bufferedReader().use { reader ->
                    reader.readText()
                }
                adData.merge(NativeAdResponse(JSONObject(jsonStr)))
            } catch (e: Throwable) {
                this.request?.let { loadRequest ->
                    com.bumptech.glide.c.d(
                        loadRequest,
                        "Failed to expand native ad content " + Log.getStackTraceString(e),
                        5
                    )
                }
            }
        }
        loadVideo()
    }

    /**
     * Loads the VAST tag into a new video view,
     * or delivers the ad right away when there is no tag.
     */
    @Throws(AdRenderException::class)
    fun loadVideo() {
        // Returns when the ad has already been delivered. A null or blank tag delivers at once.
        val loadRequest = request ?: return
        val vastTag = adData.vastTag
        if (vastTag != null && !vastTag.isBlank()) {
            val localAdCfg = AdConfiguration()
            localAdCfg.rewarded = false
            localAdCfg.autoPlay = true
            localAdCfg.muted = (loadRequest as AdLoadRequest).isMuted()
            localAdCfg.displayType = 4

            // The template is released and its state set before the render view is prepared with
            // the local configuration. The parser context then gets the same configuration before
            // the tag is parsed.
            val view = NativeTemplate(AppServices.instance.application, localAdCfg)
            view.videoViewListener = this
            view.autoPlay = false
            view.release()
            view.state = 1
            val renderView = view.renderView
            renderView.adConfiguration = localAdCfg
            renderView.prepare()
            val activityContext = renderView.renderContext.parser as ActivityContext
            activityContext.adConfiguration = localAdCfg
            localAdCfg.displayType = 4
            (activityContext.second as ContentLoader).parseVastResponse(vastTag)
            // viewType is set before the video result is known; onVideoError clears it, so the
            // bridge then falls back to the image content.
            adData.viewType = view
        } else deliverAd()
    }

    override fun onVideoLoaded(view: NativeTemplate, adDetails: AdDetails) {
        // The listener is detached first, so a later callback from the same view cannot deliver
        // the ad a second time.
        view.videoViewListener = null
        deliverAd()
    }

    override fun onVideoError(view: NativeTemplate, exception: AdRenderException) {
        view.videoViewListener = null
        adData.viewType = null
        request?.let {
            com.bumptech.glide.c.d(
                it,
                "Failed to load video content for Native Ad " + Log.getStackTraceString(exception),
                5
            )
        }
        deliverAd()
    }

    /**
     * The request must be an AdLoadRequest. It is cleared after notifying, so delivery happens at
     * most once.
     */
    fun deliverAd() {
        val tmpRequest = request
        if (tmpRequest != null) {
            (tmpRequest as AdLoadRequest).notifyLoaded(NativeAdBridge(adData))
        }
        request = null
    }
}
