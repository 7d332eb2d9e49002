/*
 * Hosts one ad creative at a time, either a NativeTemplate video view or a RenderView, and
 * connects the listener fields and a local close receiver to it. startVideo and startRendering
 * both need a non-null adConfiguration, so they only work before release, which clears it. release
 * runs automatically when the view leaves the window. It drops the shared references, destroys or
 * releases whichever child exists and unregisters the receiver through the context saved on it.
 */
package com.velvovik.adapters.exchange.api.rendering

import android.app.Activity
import android.app.Application
import android.content.IntentFilter
import android.widget.FrameLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velvovik.adapters.exchange.api.exceptions.AdRenderException
import com.velvovik.adapters.exchange.bridge.ExchangeBannerAd
import com.velvovik.adapters.exchange.configuration.AdConfiguration
import com.velvovik.adapters.exchange.rendering.bidding.BidData
import com.velvovik.adapters.exchange.rendering.sdk.calendar.RenderContext
import com.velvovik.adapters.exchange.rendering.utils.broadcast.local.CloseReceiver
import com.velvovik.adapters.exchange.rendering.views.RenderView
import errors.LoadErrors
import java.lang.ref.WeakReference

/**
 * Hosts a rendered ad creative or a video view and releases them
 * when detached from the window.
 */
class NativeAdLayout(
    application: Application,
    adConfiguration: AdConfiguration
) : FrameLayout(application) {

    companion object {

        const val DEFAULT_STATE = 0
    }

    var adConfiguration: AdConfiguration? = adConfiguration
    
    var renderView: RenderView? = null
    var videoView: NativeTemplate? = null
    var closeReceiver: CloseReceiver? = null
    val closeListener = CallbackRouter(this, 0)
    val interstitialListener = CompleteCallbackListener(this, 2)
    val videoListener = PickerFormatter(this)
    var renderContext: RenderContext? = RenderContext(1)
    var adBridge: ExchangeBannerAd? = null

    /**
     * The video template is attached as a child at once; adConfiguration!! throws if release has
     * already run.
     */
    @Throws(AdRenderException::class)
    fun startVideo(bid: BidData) {
        val view = NativeTemplate(context, adConfiguration)
        videoView = view
        view.videoViewListener = videoListener
        view.videoPlayerClick = true
        view.renderView.setup(adConfiguration!!, bid)
        addView(view)
    }

    /**
     * Sends the error to the bridge's pending request and then clears that request, so only the
     * first error is reported.
     */
    fun reportError(exception: AdRenderException) {
        adBridge?.let {
            it.request?.let { request -> LoadErrors.notifyError(request, exception) }
            it.request = null
        }
    }

    /**
     * The close receiver is keyed by the ad id of the configuration and is registered for the
     * close action only, until release undoes it.
     */
    @Throws(AdRenderException::class)
    fun startRendering(bid: BidData) {
        val view = RenderView(context, interstitialListener, this, renderContext)
        renderView = view
        view.setup(adConfiguration!!, bid)
        val receiver = CloseReceiver(adConfiguration!!.adId, closeListener)
        closeReceiver = receiver
        // The application context is stored on the receiver so that release can unregister it with
        // the same context even after this view has left its window.
        receiver.context = context.applicationContext
        LocalBroadcastManager.getInstance(receiver.context!!).registerReceiver(
            receiver,
            IntentFilter("com.velvovik.adapters.dsp.rendering.browser.close")
        )
    }

    fun release() {
        adConfiguration = null
        adBridge = null
        renderContext = null
        videoView?.destroy()
        renderView?.let {
            it.release()
            renderView = null
        }
        // Unregistering only happens while the receiver still holds a context; clearing that
        // context and the field keeps repeated release calls from unregistering twice.
        closeReceiver?.let {
            it.context?.let { con ->
                LocalBroadcastManager.getInstance(con).unregisterReceiver(it)
                it.context = null
            }
            closeReceiver = null
        }
    }

    /**
     * Because release clears adConfiguration, a view that is reattached cannot start rendering
     * again: both start methods would throw.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    /**
     * The video view gets the activity directly, while the render view only gets a WeakReference
     * to it.
     */
    fun setActivityForVideo(activity: Activity) {
        videoView?.activity = activity
        renderView?.activityRef = WeakReference(activity)
    }
}
