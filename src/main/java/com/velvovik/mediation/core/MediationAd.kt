/*
 * Adds to the loaded-ad contract the values the SDK reads and sets on each ad after loading: its
 * unit, creative, price, precision, extras and event listener.
 */
package com.velvovik.mediation.core

import com.velvovik.mediation.api.AdEventListener

/**
 * An ad a network loaded for a request: its unit, creative and price, the extras it carries and
 * the listener told of its events.
 */
interface MediationAd : LoadedAd {
    var unitId: String

    var creativeId: String?

    /** Price in USD per thousand impressions; negative for backfill. */
    var costPerMille: Double

    /** 0 exact, 1 floor, 2 estimated. */
    var revenuePrecision: Int

    var extras: MediationExtras?

    var listener: AdEventListener?
}
