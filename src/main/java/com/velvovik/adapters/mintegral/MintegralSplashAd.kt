/*
 * Loads a Mintegral splash ad and shows it inside a title-less, non-cancelable Dialog whose
 * content is a match-parent RelativeLayout. While loadCallback is set, load results complete it
 * once. showScreen checks readiness, builds the dialog and shows it. The onShow callback then
 * hands the container to the handler, so the ad appears only after the dialog is on screen.
 * Dismissal and show failures both close the dialog before notifying the listener. destroy unhooks
 * and destroys the handler and dismisses any open dialog.
 */
package com.velvovik.adapters.mintegral

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.AppOpenLoadListener
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.FullScreenAd
import com.cleversolutions.ads.AdError
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBSplashLoadListener
import com.mbridge.msdk.out.MBSplashShowListener
import com.mbridge.msdk.out.MBridgeIds
import helpers.toAdError

internal class MintegralSplashAd : BaseAd2(), BindableRequest, FullScreenAd,
        MBSplashLoadListener, MBSplashShowListener, DialogInterface.OnShowListener {

    var loadCallback: AppOpenLoadListener? = null
    /**
     * Passed to both isReady and show on the handler.
     */
    var placementId: String? = null
    var splashHandler: MBSplashHandler? = null
    var container: RelativeLayout? = null
    var dialog: Dialog? = null

    override fun destroy() {
        // The container is cleared first, so an onShow arriving later dismisses the dialog instead
        // of showing.
        super.destroy()
        container = null
        splashHandler?.let { handler ->
            splashHandler = null
            handler.setSplashShowListener(null)
            handler.setSplashShowListener(null)
            handler.onDestroy()
        }
        dialog?.dismiss()
        dialog = null
    }

    //region Fullscreen Ad
    override fun onAdClicked(campaign: MBridgeIds?) {
        listener?.onAdClicked(this)
    }

    override fun onDismiss(campaign: MBridgeIds?, hourOffer: Int) {
        // The dialog is closed before the closed event is reported.
        dialog?.dismiss()
        dialog = null
        listener?.onAdClosed(this)
    }
    //endregion

    //region Show Callbacks
    override fun onLoadFailed(campaign: MBridgeIds?, reason: String?, errorCode: Int) {
        // Once loadCallback has been consumed, a later failure here is treated as a failure while
        // showing, which closes the dialog.
        val loader = loadCallback
        if (loader != null) {
            val error = reason.toAdError()
            (loader as AdLoadRequest).fail(error)
            loadCallback = null
        } else {
            onShowFailed(campaign, reason)
        }
    }

    override fun onLoadSuccessed(campaign: MBridgeIds?, nonResult: Int) {
        // creativeId is read before reporting loaded, so it is available to the load callback.
        creativeId = splashHandler?.creativeIdWithUnitId
        loadCallback?.onAdLoaded(this)
        loadCallback = null
    }

    override fun isSupportZoomOut(
        campaign: MBridgeIds?,
        isSupportZoomOu: Boolean
    ) {
    }

    override fun onShowFailed(campaign: MBridgeIds?, errorMsg: String?) {
        dialog?.dismiss()
        dialog = null
        listener?.onAdFailedToShow(this, errorMsg.toAdError())
    }

    override fun onShowSuccessed(campaign: MBridgeIds?) {
        listener?.onAdShown(this)
    }

    override fun showScreen(listener: AdEventListener) {
        val handler = splashHandler
        // A missing handler or a placement that is not ready reports NOT_READY and builds no
        // dialog.
        if (handler == null || !handler.isReady(placementId)) {
            listener.onAdFailedToShow(this, AdError.NOT_READY)
            return
        }

        // A null context returns without building a dialog or reporting anything.
        val context = listener.getContext(this) ?: return

        // The show listener is attached only here, when showing starts.
        handler.setSplashShowListener(this)

        dialog = Dialog(context).also {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.setCancelable(false)
            it.setOnShowListener(this)
            // The container is built from the application context and kept for onShow.
            container = RelativeLayout(context.applicationContext)
            it.setContentView(container!!,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
        // The show triggers onShow through the registered OnShowListener, which is where the ad is
        // actually placed.
        dialog?.show()
    }

    override fun onShow(dialog: DialogInterface?) {
        val handler = splashHandler
        val container = container
        try {
            // If destroy cleared the handler or container before the dialog appeared, the dialog
            // is dismissed instead of showing.
            if (handler != null && container != null) {
                handler.show(container, placementId)
            } else {
                dialog?.dismiss()
            }
        } catch (e: Throwable) {
            // A thrown show goes to onShowFailed, which dismisses the dialog and reports the
            // message.
            onShowFailed(null, e.localizedMessage)
        }
    }

    override fun onAdTick(campaign: MBridgeIds?, millisUntilFinished: Long) {
    }

    override fun onZoomOutPlayFinish(campaign: MBridgeIds?) {
    }

    override fun onZoomOutPlayStart(campaign: MBridgeIds?) {
    }
    //endregion
}
