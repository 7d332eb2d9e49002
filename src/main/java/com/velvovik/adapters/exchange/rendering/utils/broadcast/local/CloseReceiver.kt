/*
 * A broadcast receiver that filters browser-close events by ad id and passes matches to the
 * router's onBrowserClosed.
 */
package com.velvovik.adapters.exchange.rendering.utils.broadcast.local

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.velvovik.adapters.exchange.api.rendering.CallbackRouter

/**
 * Hears the in-app browser close of the ad with the id (the intent's "adId" extra; an intent
 * without one is for every ad) and tells the router. The context it was registered with is kept
 * so that it can be unregistered later.
 */
class CloseReceiver(
    private val adId: String?,
    private val listener: CallbackRouter
) : BroadcastReceiver() {
    var context: Context? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        val id = intent?.getStringExtra("adId")
        // A null intent also gives a null id, so it counts as meant for every ad. A receiver whose
        // adId is null matches only such broadcasts with no id.
        if (id == null || id == adId) {
            listener.onBrowserClosed()
        }
    }
}
