package com.velvovik.adapters.exchange.rendering.views

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.velvovik.adapters.exchange.ExchangeLogger
import com.velvovik.adapters.exchange.api.exceptions.AdRenderException
import com.velvovik.adapters.exchange.rendering.models.AdCreative
import java.lang.ref.WeakReference

/** Shows the view of an exchange creative, for the activity it plays in. */
class RenderView(context: Context) : FrameLayout(context) {
    var adCreative: AdCreative? = null

    var activityRef: WeakReference<Activity>? = null

    /** Told when the creative fails; until one is set, failures are logged. */
    var eventListener: EventListener = EventListener { error ->
        ExchangeLogger.error("RenderView", "Ad failed: " + error.message)
    }

    /** Gets the view ready to be shown: the creative's view goes in. */
    fun prepare() {
        play()
    }

    /** Puts the creative's view in, once. */
    fun play() {
        val view = adCreative?.view ?: return
        if (view.parent !== this) {
            (view.parent as? android.view.ViewGroup)?.removeView(view)
            addView(view)
        }
    }

    /** Takes the creative's view out. */
    fun stop() {
        removeAllViews()
    }

    fun interface EventListener {
        fun onError(error: AdRenderException)
    }
}
