/*
 * Loads a demand-only banner for one instance ID into a layout created up front, and exposes that
 * layout as the ad view. Construction does the whole load: it picks the banner size, wires this
 * object as the layout's listener and starts the SDK load. Every SDK callback carries an instance
 * ID and ignores IDs other than unitId. A load success or failure settles loadRequest once and
 * clears it, while shown and click events go to the current listener.
 */
package com.velvovik.adapters.ironsource.demand

import android.app.Activity
import android.view.View
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.MediationViewProvider
import com.velvovik.mediation.core.SingleMediationAd
import com.cleversolutions.ads.AdError
import com.velvovik.adapters.ironsource.core.IronSourceErrors
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener
import com.ironsource.mediationsdk.logger.IronSourceError

internal class IronSourceDemandOnlyBannerAd(request: BannerRequest, activity: Activity)
    : SingleMediationAd(), MediationViewProvider, ISDemandOnlyBannerListener {

    @JvmField
    val layout: ISDemandOnlyBannerLayout = IronSource.createBannerForDemandOnly(
        activity,
        when ((request as BannerAdContent).sizeIndex) {
            1 -> ISBannerSize.LARGE
            2 -> ISBannerSize.RECTANGLE
            else -> ISBannerSize.BANNER
        }
    )
    @JvmField
    var loadRequest: BannerRequest? = request

    init {
        layout.layoutParams = (request as BannerAdContent).createLayoutParams()
        layout.setBannerDemandOnlyListener(this)
        // unitId must be assigned before the load starts, because every callback compares its
        // instance ID against it.
        unitId = (request as AdLoadRequest).unitId
        IronSource.loadISDemandOnlyBanner(activity, layout, request.unitId)
    }

    override fun createView(request: BannerRequest, listener: AdEventListener): View {
        // The same layout is returned on every call. It exists from construction, even before the
        // load has finished.
        return layout
    }

    override fun destroy() {
        super.destroy()
        // The SDK is asked to destroy the banner only while the layout is live and holds a banner
        // view. A layout that never received a banner, or was already destroyed, is skipped.
        if (!layout.isDestroyed && layout.bannerView != null) {
            IronSource.destroyISDemandOnlyBanner(unitId)
        }
    }

    override fun onBannerAdLoaded(instanceId: String?) {
        if (instanceId != unitId) return
        (loadRequest as BannerAdContent?)?.showAdWithoutListener(this)
        loadRequest = null
    }

    /**
     * Leaving the application is not reported to the mediation listener.
     */
    override fun onBannerAdLeftApplication(instanceId: String?) {}

    override fun onBannerAdShown(instanceId: String?) {
        if (instanceId == unitId) {
            listener?.onAdShown(this)
        }
    }

    override fun onBannerAdClicked(instanceId: String?) {
        if (instanceId == unitId) listener?.onAdClicked(this)
    }

    override fun onBannerAdLoadFailed(instanceId: String?, error: IronSourceError?) {
        // A failure with a null error is reported as NO_FILL.
        if (instanceId != unitId) return
        (loadRequest as AdLoadRequest?)?.fail(error?.let { IronSourceErrors.toAdError(it) } ?: AdError.NO_FILL)
        loadRequest = null
    }
}
