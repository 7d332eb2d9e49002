/*
 * Restores or closes an ad dialog when it is cancelled, using the `kind` given at construction to
 * pick one of three paths. For 0, the dialog's web view goes back into its preloaded holder, the
 * activity orientation is restored and the MRAID state becomes "default". For 1, the state is
 * reset and the web view is detached, but only for a closable view with an expanded URL. Any other
 * kind casts the dialog to `m0_2` and cancels it. Exceptions thrown inside the first two paths are
 * caught and passed to `E_2.v` with a message, but the casts happen outside the `try` blocks.
 */
package com.velvovik.adapters.exchange.rendering.interstitial

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import com.applovin.impl.E_2
import com.velvovik.adapters.exchange.ExchangeLogger
import com.velvovik.adapters.exchange.rendering.views.webview.WebViewHolder
import com.facebook.internal.m0_2

class CloseCancelListener(val dialog: Dialog, val kind: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        when (kind) {
            0 -> {
                // For kinds 0 and 1 the dialog must be an `InterstitialDialog`, because a
                // `ClassCastException` here is not caught.
                val expandedDialog = dialog as InterstitialDialog
                try {
                    if (expandedDialog.webView != null) {
                        // The view is removed from its current parent first, because Android's
                        // `addView` throws `IllegalStateException` for a child that already has a
                        // parent.
                        val parent = expandedDialog.webView.parentContainer
                        parent?.removeView(expandedDialog.webView)
                        val preloadedListener = expandedDialog.webView.preloadedListener as WebViewHolder
                        preloadedListener.addView(expandedDialog.webView)
                        // The holder is made visible only after the web view is back inside it.
                        preloadedListener.visibility = View.VISIBLE
                        val activity = expandedDialog.activity
                        if (activity != null) {
                            // The orientation saved on the dialog is applied again, so the
                            // activity no longer keeps the orientation used while expanded.
                            activity.requestedOrientation =
                                expandedDialog.requestedOrientation
                        } else {
                            ExchangeLogger.error(
                                "zs",
                                "Context is not Activity, can not set orientation"
                            )
                        }
                        // The MRAID state changes only after the view is back in its holder, so
                        // the creative sees "default" once it is in its resting layout.
                        expandedDialog.webView.getMRAIDInterface().changeState("default")
                    }
                } catch (error: Exception) {
                    E_2.v(
                        error,
                        StringBuilder("Expanded ad closed but post-close events failed: "),
                        "zs"
                    )
                }
            }

            1 -> {
                val interstitialDialog = dialog as InterstitialDialog
                try {
                    // If either condition fails, nothing happens and nothing is logged.
                    if (interstitialDialog.webView.isClosable && interstitialDialog.expandedUrl != null) {
                        // Here the state changes before the view is detached, the reverse of the
                        // order used for kind 0.
                        interstitialDialog.webView.getMRAIDInterface().changeState("default")
                        val parent = interstitialDialog.webView.parentContainer
                        parent?.removeView(interstitialDialog.webView)
                        ExchangeLogger.log(
                            2,
                            "zt",
                            "Interstitial closed by cancel listener"
                        )
                    }
                } catch (error: Exception) {
                    E_2.v(
                        error,
                        StringBuilder("Interstitial ad closed but post-close events failed: "),
                        "zt"
                    )
                }
            }

            else -> {
                // Reached for every kind other than 0 and 1.
                val helper = dialog as m0_2
                helper.cancel()
            }
        }
    }
}
