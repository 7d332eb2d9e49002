/*
 * Loads one Mintegral native campaign for the pending NativeAdRequest and wraps it in a
 * MintegralNativeAd. run starts the load. When the request has a payload it builds a bidding
 * handler and calls bidLoad with it; otherwise it builds a plain handler and calls load, and in
 * both cases this object is the listener. onAdLoaded takes the first campaign, builds the ad, and
 * fetches a missing icon or image before completing. onAdLoadError fails the request and releases
 * the handler. Clicks and impressions are then forwarded to the listener of the ad that was built.
 */
package com.velvovik.adapters.mintegral

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.NativeAdRequest
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.Frame
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBNativeHandler
import com.mbridge.msdk.out.NativeListener
import helpers.applyWatermark
import helpers.getNativePlacement
import helpers.toAdError

internal class MintegralNativeLoader : BindableRequest, NativeListener.NativeAdListener, Runnable {

    var loadRequest: NativeAdRequest? = null

    var nativeHandler: MBNativeHandler? = null
    var bidHandler: MBBidNativeHandler? = null
    var nativeAd: MintegralNativeAd? = null

    //region Callbacks
    override fun onAdClick(campaign: Campaign?) {
        // Until onAdLoaded builds nativeAd, clicks and impressions are dropped.
        nativeAd?.let { it.listener?.onAdClicked(it) }
    }

    override fun onLoggingImpression(adTypeCode: Int) {
        nativeAd?.let {
            it.listener?.onAdShown(it)
        }
    }

    override fun onAdLoadError(message: String?) {
        // The request is failed once and then cleared.
        loadRequest?.let {
            val error = message.toAdError()
            (it as AdLoadRequest).fail(error)
        }
        loadRequest = null
        // Each handler is released with its own method and then nulled.
        nativeHandler?.let {
            it.release()
            nativeHandler = null
        }
        bidHandler?.let {
            it.bidRelease()
            bidHandler = null
        }
    }

    override fun onAdLoaded(list: List<Campaign>?, nonResult: Int) {
        // A null or empty list goes through the error path, which also releases the handlers.
        if (list.isNullOrEmpty()) {
            onAdLoadError("Loaded zero campaigns")
            return
        }

        // The request is taken and cleared before the ad is built, so a second result after that
        // is ignored.
        val request = loadRequest ?: return
        loadRequest = null
        val campaign = list[0]
        val nativeAd = MintegralNativeAd(
                campaign,
                request,
                nativeHandler,
                bidHandler
        )
        // The request must be an AdLoadRequest, which supplies costPerMille.
        nativeAd.costPerMille = (request as AdLoadRequest).costPerMille
        this.nativeAd = nativeAd

        // run assigns only one handler per call. A bid load sets revenuePrecision 1 and a non-bid
        // load sets 2.
        bidHandler?.let { bidHandler ->
            nativeAd.creativeId = bidHandler.getCreativeIdWithUnitId()
            nativeAd.revenuePrecision = 1
        }

        nativeHandler?.let { handler ->
            nativeAd.creativeId = handler.getCreativeIdWithUnitId()
            nativeAd.revenuePrecision = 2
        }
        // At most one async fetch starts: the icon first if its URI exists but it is not loaded,
        // otherwise the media image. nativeAd receives the result. With nothing to fetch, loading
        // completes at once.
        if (nativeAd.iconUri != null && nativeAd.icon == null) {
            campaign.loadIconUrlAsyncWithBlock(nativeAd)
        } else if (nativeAd.mediaImageUri != null && nativeAd.mediaImage == null) {
            campaign.loadImageUrlAsyncWithBlock(nativeAd)
        } else {
            nativeAd.loadSuccess(null, 2)
        }
    }

    override fun onAdFramesLoaded(list: List<Frame>?) {
    }
    //endregion

    //region Bindable
    override fun run() {
        // Without a pending request there is nothing to load.
        val request = loadRequest ?: return
        val loader = request as AdLoadRequest
        // A non-null payload selects the bidding path and is passed to bidLoad.
        val bidToken = loader.payload
        if (bidToken != null) {
            val properties = MBBidNativeHandler.getNativeProperties(
                request.getNativePlacement(),
                loader.unitId
            )
            // Exactly one ad is requested, which matches onAdLoaded using only list[0].
            properties["ad_num"] = 1
            properties["videoSupport"] = java.lang.Boolean.TRUE
            val nativeBidHandler = MBBidNativeHandler(properties, AppServices.application)
            bidHandler = nativeBidHandler
            request.applyWatermark(nativeBidHandler)
            // The listener is attached before loading starts, so every callback reaches this
            // object.
            nativeBidHandler.setAdListener(this)
            nativeBidHandler.bidLoad(bidToken)
        } else {
            val properties = MBNativeHandler.getNativeProperties(
                request.getNativePlacement(),
                loader.unitId
            )
            properties["ad_num"] = 1
            properties["videoSupport"] = java.lang.Boolean.TRUE
            val nativeBidHandler = MBNativeHandler(properties, AppServices.application)
            nativeHandler = nativeBidHandler
            request.applyWatermark(nativeBidHandler)
            nativeBidHandler.setAdListener(this)
            nativeBidHandler.load()
        }
    }
    //endregion
}
