/*
 * A contract of writable, nullable slots, one per kind of asset view, plus a list of clickable
 * views. A null slot means the layout has no such asset. starRatingView takes any View, not only
 * CASStarRatingView.
 */
package com.velvovik.sdk.nativead

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

/**
 * The asset views of a native ad layout that the renderer fills and the networks register; any
 * of them may be absent from a layout.
 */
interface NativeAssets {
    /** The assets a tap on which opens the ad. */
    val clickableViews: ArrayList<View>
    var adChoicesView: CASChoicesView?
    var mediaView: CASMediaView?
    var headlineView: TextView?
    var iconView: ImageView?
    var callToActionView: Button?
    var bodyView: TextView?
    var advertiserView: TextView?
    var storeView: TextView?
    var priceView: TextView?
    var reviewCountView: TextView?
    var adLabelView: TextView?
    var starRatingView: View?
}
