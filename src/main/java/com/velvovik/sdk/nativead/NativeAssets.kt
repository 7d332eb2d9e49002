package com.velvovik.sdk.nativead

import android.view.View

/** The views of a native ad's layout; a click on any of the clickable ones is a click of the ad. */
class NativeAssets {
    @JvmField
    val clickableViews: MutableList<View> = ArrayList()
}
