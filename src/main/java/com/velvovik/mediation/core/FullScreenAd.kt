/*
 * A loaded ad shows itself full screen through showScreen and reports its events to the listener
 * it is given.
 */
package com.velvovik.mediation.core

import com.velvovik.mediation.api.AdEventListener

/** A loaded ad shown full screen: it asks the listener for the activity and tells it the events. */
interface FullScreenAd : MediationAd {
    fun showScreen(listener: AdEventListener)
}
