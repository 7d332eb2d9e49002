package util

import com.cleversolutions.ads.AdError
import com.vungle.ads.VungleError

/** Vungle's error as the SDK reports it: no ad served is no fill, anything else keeps its message. */
fun VungleError.asAdError(): AdError =
    if (code == VungleError.NO_SERVE) AdError.NO_FILL else AdError(AdError.INTERNAL_ERROR, errorMessage)
