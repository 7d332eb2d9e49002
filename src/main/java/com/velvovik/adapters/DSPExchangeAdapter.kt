/*
 * Renders the exchange's own bid markup, so init needs no network SDK and reports success at once.
 * Each load first takes the request's payload through bidMarkup, which fails the request with no
 * fill when there is none. It then picks a renderer by format: a banner bridge, a full-screen
 * bridge for interstitial and rewarded, or a native content loader fed the markup parsed as JSON.
 * isVast decides whether banner and full-screen markup is treated as video or HTML.
 */
package com.velvovik.adapters

import com.velvovik.adapters.exchange.bridge.ExchangeBannerAd
import com.velvovik.adapters.exchange.bridge.InterstitialAdBridge
import com.velvovik.adapters.exchange.bridge.NativeAdContentLoader
import com.velvovik.adapters.exchange.nativead.NativeAdResponse
import com.velvovik.adapters.exchange.rendering.bidding.BidData
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.LoadFailureListener
import com.velvovik.mediation.core.LoadSuccessListener
import com.velvovik.mediation.core.MediationAdCallback2
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.NativeAdRequest
import com.velvovik.mediation.core.payload
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.android.CAS
import org.json.JSONException
import org.json.JSONObject

/**
 * The DSP exchange (network 30): the SDK's own renderer, so there is no network SDK to start. A
 * unit of the exchange loads the markup of a won bid, which the bid hands over as the request's
 * payload; a request without markup has no fill.
 */
class DSPExchangeAdapter : MediationAdapter() {

    /**
     * Both versions report the SDK's own version, since the renderer ships inside it.
     */
    override fun getSDKVersion(): String = CAS.getSDKVersion()

    override fun getAdapterVersion(): String = CAS.getSDKVersion()

    // Initialized once initAds reported success (state 2 of the adapter's initialization).
    override fun isInitialized(): Boolean = getInitRequest().initState == 2

    /**
     * The request is resolved immediately, so isInitialized turns true as soon as the init state
     * records that success.
     */
    override fun initAds(request: InitRequest) {
        // The renderer ships with the SDK: success is reported at once.
        request.handleInitSuccess()
    }

    companion object {
        /** The won bid's markup; without one the request fails with no fill and null is returned. */
        fun bidMarkup(request: AdContext): String? {
            // The markup travels as the request's payload, set when the bid won.
            val markup = request.payload
            // A null payload and a blank one such as "  " are both no fill, and the request is
            // failed here. Callers only need to return null.
            if (markup.isNullOrBlank()) {
                request.fail(AdError.NO_FILL)
                return null
            }
            return markup
        }

        /** A VAST document is a video bid; any other markup is rendered as HTML. */
        fun isVast(markup: String): Boolean {
            // Leading whitespace is skipped, so "\n  <VAST ..." still counts as VAST.
            val text = markup.trimStart()
            // Because && binds tighter than ||, this reads as "starts with <VAST" or "(starts with
            // <?xml and contains <VAST)". Both VAST checks ignore case, but the "<?xml" prefix
            // does not. For example, "<?xml version=\"1.0\"?><VAST>" is video, while "<html>..."
            // is HTML.
            return text.startsWith("<VAST", true)
                    || text.startsWith("<?xml") && text.contains("<VAST", true)
        }
    }

    /******************************************************************/
    /*************************** Load banner **************************/
    /******************************************************************/

    override fun loadAd(request: BannerRequest): BindableRequest? {
        // No bindable is returned when bidMarkup has already failed the request.
        val markup = bidMarkup(request) ?: return null
        // The bid gives no size (0 x 0), so the bridge takes the size of the banner.
        return ExchangeBannerAd(request, BidData(markup, 0, 0, isVast(markup), false))
    }

    /******************************************************************/
    /****************** Load interstitial and reward ******************/
    /******************************************************************/

    override fun loadAd(request: MediationAdCallback2): BindableRequest? = loadScreen(request)

    /**
     * Interstitial and rewarded share one path, because both request types reach loadScreen as
     * LoadSuccessListener.
     */
    override fun loadAd(request: LoadFailureListener): BindableRequest? = loadScreen(request)

    private fun loadScreen(request: LoadSuccessListener): BindableRequest? {
        val markup = bidMarkup(request) ?: return null
        // The video flag fills both of the last two BidData fields: VAST markup gets true and
        // true, HTML gets false and false.
        val video = isVast(markup)
        // A video is played in the renderer's dialog; HTML is shown in the web view's own one.
        return InterstitialAdBridge(request, BidData(markup, 0, 0, video, video))
    }

    /******************************************************************/
    /***************************** Load native ************************/
    /******************************************************************/

    @Throws(JSONException::class)
    override fun loadAd(request: NativeAdRequest): BindableRequest? {
        // Markup that is not a JSON object makes JSONObject throw, and the JSONException leaves
        // loadAd as its @Throws declares.
        val markup = bidMarkup(request) ?: return null
        // The markup is the bid's native JSON; the loader delivers the ad once its content loaded.
        return NativeAdContentLoader(request, NativeAdResponse(JSONObject(markup)))
    }
}
