/*
 * Bridges Google Mobile Ads errors, requests and revenue into the CAS mediation types.
 * createAdRequest builds the AdRequest for a load, and for Core-sourced loads it registers an
 * AdLoadBridge in AdapterHelper.pendingLoads and binds it to the loader. toAdError converts a
 * Google load error into a CAS AdError. reportImpression and reportPaidEvent fill the ad's revenue
 * fields before telling its listener about the impression, and they take revenue from the
 * GoogleAdWrapper before any paid-event AdValue.
 */
package com.velvovik.adapters.google

import android.os.Bundle
import com.velvovik.adapters.google.core.AdLoadBridge
import com.velvovik.adapters.google.core.AdLoader
import com.velvovik.adapters.google.core.AdapterHelper
import com.velvovik.adapters.google.core.CASBridge
import com.velvovik.adapters.google.wrapper.GoogleAdWrapper
import com.velvovik.adapters.exchange.rendering.views.webview.RevenueRefreshTask
import com.velvovik.internal.content.BaseAdContent
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.getSourceName
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.sdk.base.MainThreadRunner
import com.cleversolutions.ads.android.CAS
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import java.lang.ref.WeakReference

fun LoadAdError.toAdError(): com.cleversolutions.ads.AdError {
    val cause = cause
    // A cause in the com.velvovik domain is mapped by its own code first. Here 9 means no
    // connection, while the same code at the top level below means no fill.
    if (cause != null && cause.domain == "com.velvovik") {
        return when (cause.code) {
            AdRequest.ERROR_CODE_NO_FILL
            -> com.cleversolutions.ads.AdError.NO_FILL
            9
            -> com.cleversolutions.ads.AdError.NO_CONNECTION
            else -> com.cleversolutions.ads.AdError(
                cause.code,
                cause.message
            )
        }
    }
    return when (code) {
        AdRequest.ERROR_CODE_NO_FILL, 9
        -> com.cleversolutions.ads.AdError.NO_FILL
        AdRequest.ERROR_CODE_NETWORK_ERROR
        -> com.cleversolutions.ads.AdError.NO_CONNECTION
        AdRequest.ERROR_CODE_INVALID_REQUEST -> {
            com.cleversolutions.ads.AdError(
                if (message.endsWith("Missing required \"js\" parameter.")) 0 else 10,
                message
            )
        }
        8, 10, 11
        -> com.cleversolutions.ads.AdError(10, message)
        else -> com.cleversolutions.ads.AdError(
            0, message
        )
    }
}

fun AdContext.createAdRequest(adLoader: AdLoader?): AdRequest {
    val builder = AdRequest.Builder()
    val networkExtras = Bundle(6)

    // The receiver must be an AdLoadRequest, or this cast throws.
    val loaderRequest = this as AdLoadRequest
    val payload = loaderRequest.payload
    // When there is a loader and the payload is null, this block is skipped, along with the query
    // info type, the banner size extras and the ad string. An empty payload still sets the extras
    // but adds no ad string.
    if (adLoader == null || payload != null) {
        getString("query_info_type")?.let {
            networkExtras.putString("query_info_type", it)
        }
        if (loaderRequest.format.isBanner() && this is BannerRequest) {
            (this as BannerAdContent).let {
                if (it.adSize.isAdaptive) {
                    networkExtras.putInt("adaptive_banner_w", it.adSize.width)
                    networkExtras.putInt("adaptive_banner_h", it.adSize.height)
                } else if (it.adSize.isInline) {
                    networkExtras.putInt("inlined_adaptive_banner_w", it.adSize.width)
                    networkExtras.putInt("inlined_adaptive_banner_h", it.adSize.height)
                }
            }
        }
        if (payload != null && payload.isNotEmpty()) {
            builder.setAdString(payload)
        }
    }
    getString("gad_request_agent")?.let { builder.setRequestAgent(it) }
    getString("placement_req_id")?.let {
        networkExtras.putString("placement_req_id", it)
    }
    AppServices.privacyConsent.also { consent ->
        consent.consent?.let {
            if (!it) networkExtras.putString("npa", "1")
        }
        consent.childConsent?.let {
            networkExtras.putInt("rdp", if (it) 1 else 0)
        }
    }
    CAS.targetingOptions.keywords?.forEach {
        builder.addKeyword(it)
    }
    CAS.targetingOptions.contentUrl?.let {
        // A URL of 512 characters or more is silently left out.
        if (it.isNotEmpty() && it.length < 512) {
            builder.setContentUrl(it)
        }
    }
    // The extras bundle is attached only if at least one key was set.
    if (networkExtras.size() > 0) {
        builder.addNetworkExtrasBundle(AdMobAdapter::class.java, networkExtras)
    }

    // A Core-sourced load gets a fresh id from the shared counter and an AdLoadBridge stored in
    // pendingLoads under that id. The id is sent as cas_core_code in the CASBridge extras, so the
    // load can later be matched to its bridge. Any other load just gets a 15 second HTTP timeout.
    if ((this as BaseAdContent).getSourceName().startsWith("Core") && adLoader != null) {
        val bannerSize = if (loaderRequest.format.isBanner())
            (loaderRequest.asBannerRequest() as BannerAdContent).adSize
        else null
        val requestId = AdapterHelper.idCounter.incrementAndGet()
        AdLoadBridge(
            requestId, loaderRequest.format, bannerSize
        ).also {
            AdapterHelper.pendingLoads.put(requestId, it)
            val extras = Bundle()
            extras.putInt("cas_core_code", requestId)
            builder.addNetworkExtrasBundle(
                CASBridge::class.java, extras
            )
            adLoader.requestInfo = it
        }
    } else {
        builder.setHttpTimeoutMillis(15000)
    }
    return builder.build()
}

/**
 * With a wrapper, reportPaidEvent copies revenue from it and reports the impression at once.
 * Without one, the impression is reported immediately only when revenue precision is 1, and a
 * refresh is scheduled after AdapterHelper.timeoutMillis if a listener exists.
 */
fun BaseAd2.reportImpression(adWrapper: GoogleAdWrapper?) {
    if (adWrapper != null) {
        reportPaidEvent(null, adWrapper)
    } else {
        if (revenuePrecision == 1) {
            listener?.onAdImpression(this)
        }
        if (listener == null) return
        // Refresh the revenue later without holding the ad
        val ref = WeakReference(this)
        MainThreadRunner.runDelayed(AdapterHelper.timeoutMillis, RevenueRefreshTask(ref, 3))
    }
}

fun BaseAd2.reportPaidEvent(value: AdValue?, wrapper: GoogleAdWrapper?) {
    if (wrapper != null) {
        val contentAd = wrapper.contentAd
        revenuePrecision = contentAd.revenuePrecision
        costPerMille = contentAd.costPerMille
        creativeId = contentAd.creativeId
    } else if (value != null) {
        // Google precision type to CAS revenue precision
        val precision = when (value.precisionType) {
            1 -> 3
            3 -> 1
            else -> 0
        }
        // A non-USD or unmapped value leaves the revenue fields unchanged, but the impression is
        // still reported below.
        if (value.currencyCode != "USD" || precision == 0) {
            listener?.let {
                com.bumptech.glide.c.d(
                    it,
                    "Invalid Ad value ${value.currencyCode} precision code $precision",
                    5
                )
            }
        } else {
            revenuePrecision = precision
            // Micros for one impression divided by 1000 give cost per thousand. For example, 2500
            // micros (0.0025 USD) becomes 2.5.
            costPerMille = value.valueMicros / 1000.0
            if (AppServices.isDebugMode()) {
                listener?.let {
                    com.bumptech.glide.c.d(it, "(D) Refresh revenue ${value.valueMicros}", 2)
                }
            }
        }
    } else {
        listener?.let {
            com.bumptech.glide.c.d(it, "Invalid internal logic: Ad value cannot be null", 5)
        }
    }
    listener?.onAdImpression(this)
}
