/*
 * Renders MAX native ads into a view that builds and owns its own b_2 tracker. render recycles any
 * previous tracker and creates a new one, onAttachedToWindow calls c() on it, and recycle calls
 * a() on it and drops it.
 */
package com.velvovik.adapters.applovin

import android.content.Context

import com.applovin.impl.h3
import com.applovin.impl.mediation.ads.a_2
import com.applovin.impl.mediation.ads.b_2
import com.applovin.impl.sdk.l_2
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder

import java.util.concurrent.atomic.AtomicBoolean

/**
 * MaxNativeAdView that creates its own ad view tracker when rendered.
 */
internal class AppLovinNativeAdView(
    binder: MaxNativeAdViewBinder,
    context: Context
) : MaxNativeAdView(binder, context) {

    /**
     * Null until render creates it, and null again after recycle or when render skips creation.
     */
    @JvmField
    var adViewTracker: b_2? = null

    override fun getAdViewTracker(): b_2? {
        return adViewTracker
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        adViewTracker?.c()
    }

    override fun recycle() {
        adViewTracker?.a()
        adViewTracker = null
    }

    override fun render(
        ad: h3,
        clickRecognizerListener: a_2.a_3?,
        sdk: l_2?
    ) {
       recycle()
        val firstFlag: AtomicBoolean = ad.y0()
        val secondFlag: AtomicBoolean = ad.x0()
        // When both flags from the ad are set, no tracker is created, and the field stays null
        // from the recycle above.
        if (firstFlag.get() && secondFlag.get()) return
        adViewTracker = b_2(ad, this, clickRecognizerListener, sdk)
    }
}
