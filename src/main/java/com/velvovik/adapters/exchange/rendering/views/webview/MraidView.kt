/*
 * An open FrameLayout whose lookup scans the children in index order and returns the first
 * WebViewBase, so when there are several web views the earliest added wins.
 */
package com.velvovik.adapters.exchange.rendering.views.webview

import android.content.Context
import android.widget.FrameLayout

/** A creative's view that holds the MRAID web view the creative runs in. */
open class MraidView(context: Context) : FrameLayout(context) {

    /** The web view among the children, null before one is added. */
    fun getMraidWebView(): WebViewBase? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is WebViewBase) return child
        }
        return null
    }
}
