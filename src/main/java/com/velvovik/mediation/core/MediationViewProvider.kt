package com.velvovik.mediation.core

import android.view.View
import com.velvovik.mediation.api.AdEventListener

/** A loaded ad that gives the view it is shown in. */
interface MediationViewProvider : MediationAd {
    /** The ad's view for the banner request; the listener is told of its events. */
    fun createView(request: BannerRequest, listener: AdEventListener): View
}
