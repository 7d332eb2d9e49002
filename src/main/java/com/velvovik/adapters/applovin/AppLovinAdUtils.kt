/*
 * Translates AppLovin MAX results into this SDK's terms. A loaded MaxAd becomes an integer network
 * id, a MaxError becomes an AdError, and a native request's extras are read as key lists.
 * getNetworkId first asks the internal ad for an adapter class name and falls back to the
 * waterfall's first loaded network response. It then trims that name to a short network label and
 * maps it through a table, deferring to AdNetwork.getAdapterId for labels not in the table. The
 * functions share no state, and most logging happens only when AppServices.isDebugMode is true.
 */
package com.velvovik.adapters.applovin

import android.util.Log

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxNetworkResponseInfo
import com.velvovik.internal.content.AbstractExtras
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.NativeAdRequest
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdNetwork
import maxads.asInternalAd

fun MaxAd.getNetworkId(): Int {
    val internalAd = asInternalAd()
    val adapterClassName = internalAd?.let {
        try {
            // Any exception from the lookup is swallowed, and a name not ending in
            // "MediationAdapter" is discarded, so both cases leave the name null and fall through
            // to the waterfall search.
            it.b()?.takeIf { name -> name.endsWith("MediationAdapter") }
        } catch (e: Throwable) {
            null
        }
    }

    // This logs only when an internal ad existed but gave no usable name; a missing internal ad
    // goes to the waterfall without a log.
    if (internalAd != null && adapterClassName == null) {
        if (AppServices.isDebugMode()) {
            Log.e("CAS.AI_C", "Failed to get adapter class name")
        }
    }

    val alternativeName = adapterClassName ?:
    waterfall?.networkResponses
        ?.first { it.adLoadState == MaxNetworkResponseInfo.AdLoadState.AD_LOADED }
        ?.mediatedNetwork?.adapterClassName

    if (alternativeName == null) {
        if (AppServices.isDebugMode()) {
            Log.w("CAS.AI_C", "(D) Not found adapter for loaded ad: $networkName")
        }
        // With no name from either source the result is 5, the same id the "AppLovin" label maps
        // to.
        return 5
    }

    // Strip the package and the "MediationAdapter" suffix from the adapter class name.
    val network = alternativeName.run {
        // Example: "a.b.FooMediationAdapter" has its last dot at index 3 and length 23, so
        // substring(4, 7) gives "Foo", which is not in the table and goes to
        // AdNetwork.getAdapterId.
        substring(lastIndexOf('.') + 1, length - 16)
    }
    if (AppServices.isDebugMode()) {
        Log.d("CAS.AI_C", "(D) Found network: $network")
    }
    // Some ids have two labels, e.g. "Pangle" and "ByteDance" both give 24.
    return when (network) {
        "GoogleAdManager" -> 30
        "Facebook" -> 9
        "IronSource" -> 14
        "Inneractive" -> 11
        "MyTarget" -> 12
        "Chartboost" -> 3
        "Vungle" -> 1
        "InMobi" -> 10
        "AppLovin" -> 5
        "UnityAds" -> 4
        "Yandex" -> 15
        "HyprMX" -> 16
        "PubMatic" -> 33
        "StartApp" -> 7
        "Smaato" -> 18
        "Mintegral" -> 23
        "Pangle", "ByteDance" -> 24
        "BigoAds", "MDBigoAds" -> 19
        "Ogury", "OguryPresage" -> 20
        "Verve" -> 29
        "Google" -> 0
        "YsoNetwork", "ALYsoNetwork" -> 25
        "Moloco" -> 76
        else -> AdNetwork.getAdapterId(network).also { id ->
            if (id == 32)
                // Unlike the other logs, this warning is written whether or not debug mode is on.
                Log.w("CAS.AI_C", "Loaded custom network: $network")
        }
    }
}

/**
 * Compares the MAX code against a fixed list in order and returns on the first match; unmatched
 * codes become code 0 carrying the mediated network's message, or MAX's own message when that is
 * empty.
 */
fun MaxError.toAdError(): AdError {
    if (code == -5603) {
        return AdError(10, "Ad Unit ID is invalid or disabled")
    }
    if (code == -5602) {
        return AdError(1, message)
    }
    if (code == -5214) {
        return AdError.REACHED_CAP
    }
    if (code == -5213) {
        return AdError.NOT_READY
    }
    if (code == -5205) {
        return AdError.NOT_READY
    }
    if (code == -5001) {
        // Code -5001 splits on the message: a "MAX"-prefixed message gives NO_FILL, and any other
        // message is kept under code 0.
        return if (message.startsWith("MAX")) {
            AdError.NO_FILL
        } else {
            AdError(0, message)
        }
    }
    if (code == -1009) {
        return AdError.NO_CONNECTION
    }
    if (code == -1) {
        // Example: code -1, an empty mediated message and message "Disabled ad format X" give
        // AdError(10, "Disabled ad format X"); any other message gives code 0.
        return AdError(
            if (message.startsWith("Disabled ad format"))
                10
            else 0,
            mediatedNetworkErrorMessage.ifEmpty { message }
        )
    }
    if (code == 204) {
        return AdError.NO_FILL
    }
    if (code == -1001) {
        return AdError.TIMEOUT
    }
    if (code == -1000) {
        return AdError.NO_CONNECTION
    }
    if (code == -24) {
        return AdError.NOT_READY
    }
    if (code == -23) {
        return AdError(12)
    }
    return AdError(0, mediatedNetworkErrorMessage.ifEmpty { message })
}

/**
 * Reads "<prefix>_extra_keys_true" from the request's extras and splits it on ';', so "a;b" yields
 * ["a", "b"], or null when the key is absent. The request must also be an AdLoadRequest and an
 * AbstractExtras, or the casts throw.
 */
fun NativeAdRequest.getExtraKeysTrue(): List<String>? {
    val key = "${(this as AdLoadRequest).format.keyPrefix()}_extra_keys_true"
    return (this as AbstractExtras).getString(key)?.split(";")
}

/**
 * Same as getExtraKeysTrue, but for the "_extra_keys_false" key.
 */
fun NativeAdRequest.getExtraKeysFalse(): List<String>? {
    val key = "${(this as AdLoadRequest).format.keyPrefix()}_extra_keys_false"
    return (this as AbstractExtras).getString(key)?.split(";")
}
