package com.velvovik.adapters.exchange.api.rendering

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.velvovik.adapters.exchange.rendering.views.RenderView

/**
 * The media view of an exchange native ad with a video creative: it holds the creative's render
 * view and starts it when shown (at once with autoPlay); a tap on it is a click of the ad.
 */
class NativeTemplate(context: Context) : FrameLayout(context) {
    var renderView: RenderView? = RenderView(context).also { addView(it) }

    var autoPlay = false

    var onClickVideoListener: View.OnClickListener? = null
        set(value) {
            field = value
            setOnClickListener(value)
        }

    fun startPlayback() {
        renderView?.play()
    }

    fun release() {
        renderView?.stop()
    }

    fun destroy() {
        release()
        renderView?.adCreative = null
        renderView = null
        removeAllViews()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoPlay) startPlayback()
    }
}
