/*
 * Presents a mediation native ad as a MAX native ad. MAX prepares it on the main thread, its
 * container is not clickable, and interaction preparation always reports success.
 */
package com.velvovik.adapters.applovin.core

import android.view.View
import android.view.ViewGroup

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.velvovik.mediation.MediationNativeAd

class CasNativeMaxAd(
    val casNative: MediationNativeAd,
    builder: MaxNativeAd.Builder
) : MaxNativeAd(builder) {
    override fun shouldPrepareViewForInteractionOnMainThread() = true

    override fun isContainerClickable(): Boolean = false

    override fun prepareForInteraction(clickableViews: List<View>, container: ViewGroup): Boolean {
        return true
    }
}
