/*
 * Holds either a Google AdView or an InMobi banner as a plain ViewGroup and hands it to mediation
 * for display; how the view is handed over and torn down depends on which kind it holds.
 */
package com.velvovik.adapters.google

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.MediationViewProvider
import com.velvovik.sdk.base.MainThreadRunner
import com.google.android.gms.ads.AdView
import com.inmobi.ads.InMobiBanner

internal class BannerViewAd private constructor(val view: ViewGroup) : BaseAd2(), MediationViewProvider {

    constructor(view: AdView) : this(view as ViewGroup)

    constructor(view: InMobiBanner) : this(view as ViewGroup)

    override fun createView(request: BannerRequest, listener: AdEventListener): View {
        // A Google AdView is returned as is. Other banners are first detached from a FrameLayout
        // parent, because Android will not add a view that still has a parent to a new container.
        if (view is AdView) return view
        view.parent.let {
            if (it is FrameLayout) it.removeView(view)
        }
        return view
    }

    override fun destroy() {
        if (view is AdView) {
            super.destroy()
            MainThreadRunner.post {
                view.destroy()
            }
        } else {
            super.destroy()
        }
    }
}
