/*
 * Extension helpers on ContentAd that forward to its own onShown and updateRevenue, set flag bits,
 * and drop a dismissed ad from AppServices.adRegistry.
 */
package com.velvovik.internal.content

import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.Ad2

// The names a managed content tells a loaded ad's state under.

/** The ad was shown; false on a repeat. */
fun ContentAd.onAdPresented(ad: Ad2, listener: AdEventListener): Boolean = onShown(ad, listener)

/** The ad earned its impression: its revenue is recorded; false on a repeat. */
fun ContentAd.onAdEarnedImpression(ad: Ad2, listener: AdEventListener): Boolean =
    updateRevenue(ad, listener)

/** The ad was closed: it is no longer followed. */
fun ContentAd.onAdDismissed(ad: Ad2, listener: AdEventListener) {
    if (com.bumptech.glide.c.f(listener, 3)) {
        com.bumptech.glide.c.d(listener, ad.sourceName + ": Dismissed", 3)
    }
    // Unregistered on every dismiss, whatever the check above returns.
    AppServices.adRegistry.unregister(ad)
}

/** The bid this ad was loaded for, which identifies its request in reports. */
val ContentAd.requestId: String?
    get() = getBidId()

/** Sets state bits (e.g. 32: the ad's view is on screen). */
fun ContentAd.addFlags(mask: Int) {
    // OR keeps existing bits: flags 1 with mask 32 becomes 33, and a bit already set stays set.
    flags = flags or mask
}

/** The ad's view is on screen: the ad counts as shown. */
fun ContentAd.start(ad: Ad2, listener: AdEventListener) {
    // start returns nothing, so whether the call was a repeat is dropped.
    onAdPresented(ad, listener)
}
