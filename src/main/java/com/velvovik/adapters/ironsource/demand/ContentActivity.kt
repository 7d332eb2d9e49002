package com.velvovik.adapters.ironsource.demand

import android.app.Activity
import com.cleversolutions.ads.AdError
import com.velvovik.internal.content.BaseAdContent
import com.velvovik.internal.services.AppServices

/**
 * The activity the request loads for, as the demand-only API needs one to load: the one in front;
 * without one the request fails (code 13, as BaseAdContent's own activity does) and null comes back.
 */
internal fun BaseAdContent.requireActivity(): Activity? =
    AppServices.activityHolder.currentActivity() ?: run {
        fail(AdError(13))
        null
    }
