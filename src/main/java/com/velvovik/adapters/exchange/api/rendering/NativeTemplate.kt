/*
 * The RenderView is created first and added as the only child. The init block then gives it the
 * configuration and an event listener that forwards load and error to videoViewListener, with this
 * template as the view. Playback is driven by startPlayback and release. destroy stops playback,
 * releases the render view and empties the layout, in that order.
 */
package com.velvovik.adapters.exchange.api.rendering

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import callbacks.AdDetails
import com.velvovik.adapters.exchange.api.exceptions.AdRenderException
import com.velvovik.adapters.exchange.configuration.AdConfiguration
import com.velvovik.adapters.exchange.rendering.views.RenderView
import com.velvovik.adapters.exchange.rendering.views.video.VideoViewBase
import java.lang.ref.WeakReference

/**
 * The media view of an exchange ad with a video creative: it holds the creative's render view,
 * tells its video listener when the video loaded or failed, and starts it when shown (at once with
 * autoPlay); a tap on it is a click of the ad.
 */
class NativeTemplate(context: Context, adConfiguration: AdConfiguration?) : FrameLayout(context) {
    val renderView: RenderView = RenderView(context).also { addView(it) }

    /** Told when the video loaded or failed. */
    var videoViewListener: VideoViewBase? = null

    /**
     * autoPlay is checked on every attach, so a template with it set starts playing again each
     * time it is reattached.
     */
    var autoPlay = false

    /** Whether a tap on the video is a click of the ad (a banner's video). */
    var videoPlayerClick = false

    /** 0 before a video is loaded into the view, 1 once one is being loaded. */
    var state = 0

    /** The activity the video plays in. */
    var activity: Activity?
        get() = renderView.activityRef?.get()
        set(value) {
            // The activity is held weakly, so the render view does not keep it alive, and
            // assigning null clears the reference.
            renderView.activityRef = value?.let { WeakReference(it) }
        }

    var onClickVideoListener: View.OnClickListener? = null
        set(value) {
            field = value
            // The listener is also installed on the frame itself, so a tap anywhere on the
            // template reaches it, and assigning null removes it.
            setOnClickListener(value)
        }

    init {
        renderView.adConfiguration = adConfiguration
        renderView.eventListener = object : RenderView.EventListener {
            override fun onLoaded(view: RenderView) {
                // A fresh, empty AdDetails is passed with each load. Nothing is sent while
                // videoViewListener is null.
                videoViewListener?.onVideoLoaded(this@NativeTemplate, AdDetails())
            }

            override fun onError(error: AdRenderException) {
                videoViewListener?.onVideoError(this@NativeTemplate, error)
            }
        }
    }

    fun startPlayback() {
        renderView.play()
    }

    fun release() {
        renderView.stop()
    }

    fun destroy() {
        // Playback is stopped before the render view is released and the children are removed.
        release()
        renderView.release()
        removeAllViews()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Playback starts only after super has attached the view.
        if (autoPlay) startPlayback()
    }
}
