/*
 * Adapts an exchange bid to the mediation full-screen ad contract by driving an
 * InterstitialAdView. The constructor derives the AdConfiguration from the load request and the
 * bid. loadAd stores the screen request and sets up the render view, and showScreen then presents
 * it either in an InterstitialDialog or through the render context. destroy releases the render
 * view, unregisters its close receiver and dismisses any dialog.
 */
package com.velvovik.adapters.exchange.bridge

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velvovik.adapters.exchange.R
import com.velvovik.adapters.exchange.api.exceptions.AdRenderException
import com.velvovik.adapters.exchange.api.rendering.InterstitialAdView
import com.velvovik.adapters.exchange.configuration.AdConfiguration
import com.velvovik.adapters.exchange.rendering.bidding.BidData
import com.velvovik.adapters.exchange.rendering.bidding.BiddingAdListener
import com.velvovik.adapters.exchange.rendering.models.RenderSettings
import com.velvovik.adapters.exchange.rendering.interstitial.InterstitialDialog
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialKeyListener
import com.velvovik.internal.content.BaseAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.MediationAdCallbacks
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.FullScreenAd
import com.velvovik.mediation.core.LoadSuccessListener
import com.velvovik.sdk.AdFormat
import java.lang.ref.WeakReference
import java.util.Timer

class InterstitialAdBridge @Throws(AdRenderException::class) constructor(
    request: LoadSuccessListener,
    val bid: BidData
) : BaseAd2(), FullScreenAd, MediationAdCallbacks, BiddingAdListener {

    var adRequest: LoadSuccessListener? = null
    val renderer: InterstitialAdView
    val adConfiguration: AdConfiguration

    /**
     * The request must be both a BaseAdContent and an AdLoadRequest, or the casts throw
     * ClassCastException and construction fails.
     */
    init {
        request as BaseAdContent
        val application = AppServices.instance.application
        renderer = InterstitialAdView(application)
        adConfiguration = AdConfiguration()
        request as AdLoadRequest
        // The ad is marked rewarded only for the REWARDED format, and the display type depends
        // only on the bid's useDialog flag.
        adConfiguration.rewarded = request.format == AdFormat.REWARDED
        adConfiguration.displayType = if (bid.useDialog) 4 else 2
        adConfiguration.muted = request.isMuted()
    }

    override fun destroy() {
        super.destroy()
        val view = renderer
        view.renderView?.release()
        // The receiver is unregistered only if it still holds a context, and the dialog, when
        // present, is hidden, cancelled and emptied of its views.
        view.closeReceiver?.let { receiver ->
            receiver.context?.let { con ->
                LocalBroadcastManager.getInstance(con).unregisterReceiver(receiver)
                receiver.context = null
            }
            view.closeReceiver = null
        }
        view.dialog?.let {
            it.hide()
            it.cancel()
            it.adContainerView.removeAllViews()
        }
    }

    override fun loadAd(request: AdContext) {
        adRequest = (request as AdLoadRequest).asScreenRequest()
        // The listener is assigned before setup, so anything that setup reports can already reach
        // this bridge.
        renderer.interstitialViewListener = this
        renderer.setPubBackGroundOpacity(1f)
        renderer.renderView.setup(adConfiguration, bid)
    }

    override fun showScreen(listener: AdEventListener) {
        // With no activity from the listener, the call returns without showing anything and
        // without reporting it.
        val activity = listener.getActivityForAd(this) ?: return
        renderer.renderView.activityRef = WeakReference(activity)
        val renderContext = renderer.renderContext
        // The render context description must be a RenderSettings; it receives the dialog and mute
        // choices before either display path runs.
        val settings = renderContext.description as RenderSettings
        val useDialog = bid.useDialog
        settings.useDialog = useDialog
        settings.isMuted = adConfiguration.muted
        if (useDialog) {
            val rewarded = adConfiguration.rewarded
            val dialog = InterstitialDialog(activity, renderer.renderContext, renderer)
            // Every dialog field is reset explicitly. Only a rewarded ad gets the inflated
            // countdown overlay.
            dialog.isVideoPaused = false
            dialog.hasEndCard = false
            dialog.countdownTask = null
            dialog.elapsedTime = 0
            dialog.remainingTime = -1
            dialog.isRewarded = rewarded
            dialog.handler = Handler(Looper.getMainLooper())
            dialog.timer = Timer()
            if (rewarded) {
                dialog.countdownOverlay = LayoutInflater.from(activity)
                    .inflate(R.layout.cas_ex_lyt_countdown_circle_overlay, null) as RelativeLayout
            }
            dialog.setOnKeyListener(InterstitialKeyListener())
            renderer.dialog = dialog
            dialog.isShownAsDialog = true
            // hasEndCard was reset to false above and is set again here from whether the render
            // context has more wrappers.
            dialog.hasEndCard = renderer.renderView.renderContext.hasMoreWrappers()
            dialog.interstitialView = renderer
            dialog.show()
            return
        }
        // Without the dialog flag, the render context itself shows the interstitial in the
        // activity.
        renderContext.showInterstitial(activity, renderer)
    }
}
