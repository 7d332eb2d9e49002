package com.velvovik.internal.main

import com.cleversolutions.ads.LastPageAdContent

/** State the managers share. */
object MainState {
    /** The ad shown on the last page of an interstitial that has none of its own. */
    @Volatile
    @JvmField
    var lastPageContent: LastPageAdContent? = null
}
