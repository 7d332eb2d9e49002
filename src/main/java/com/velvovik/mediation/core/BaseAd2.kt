/*
 * Keeps the common state of a loaded ad, so subclasses add only network behaviour. Setting
 * information copies another ad's identity and price into this one. overrideImpressionHandling
 * attaches a tracker built with this ad. destroy closes the tracker and drops the listener, so
 * later impressions and events reach no listener.
 */
package com.velvovik.mediation.core

import android.view.View
import com.cleversolutions.ads.AdNetwork
import com.velvovik.internal.content.ImpressionTracker
import com.velvovik.mediation.api.AdEventListener
import java.io.Closeable

/**
 * The base of the ads networks load: the unit, creative, price and extras the SDK writes into
 * it, its source, and the tracker that counts its view's impression.
 */
abstract class BaseAd2 : MediationAd {
    /**
     * The source id starts at a fixed default until setSourceId or information replaces it.
     */
    private var source = 33

    override var unitId: String = ""

    override var creativeId: String? = null

    override var costPerMille: Double = 0.0

    override var revenuePrecision: Int = 0

    override var extras: MediationExtras? = null

    override var listener: AdEventListener? = null

    /**
     * The ad this one is served by (the SDK's own ad a Google or LevelPlay load returned): setting
     * it takes that ad's source, unit, creative, price, precision and extras.
     */
    var information: MediationAd? = null
        set(value) {
            field = value
            // A null value only clears the link; the values copied earlier stay.
            if (value != null) {
                // Goes through setSourceId, so a subclass that overrides it sees this change.
                sourceId = value.sourceId
                unitId = value.unitId
                creativeId = value.creativeId
                costPerMille = value.costPerMille
                revenuePrecision = value.revenuePrecision
                extras = value.extras
            }
        }

    /** Watches the ad's view until it is seen long enough; cleared once it was. */
    var impressionTracker: Closeable? = null

    override fun getSourceId(): Int = source

    override fun setSourceId(sourceId: Int) {
        source = sourceId
    }

    override fun getSourceName(): String = AdNetwork.getDisplayName(source)

    override fun isExpired(): Boolean = false

    /** The ad's view was seen long enough to count an impression. */
    open fun onViewImpression(view: View) {
        listener?.onAdImpression(this)
    }

    /** The ad's impression is counted when its view is seen long enough. */
    fun overrideImpressionHandling(view: View) {
        // Closes any earlier tracker first, so at most one tracker watches this ad at a time.
        impressionTracker?.close()
        impressionTracker = ImpressionTracker(view, this)
    }

    override fun destroy() {
        impressionTracker?.close()
        impressionTracker = null
        listener = null
    }
}
