package com.velvovik.mediation.core

import android.view.View
import com.velvovik.mediation.api.AdEventListener

/** A loaded ad that gives the view it is shown in. */
interface MediationViewProvider : MediationAd {
    /** The ad's view for a banner of the request's size; its events go to the listener. */
    fun createView(request: BannerRequest, listener: AdEventListener): View
}
