/*
 * Sends one View click to one of many handlers. The opcode fixed at construction picks which
 * method receives the stored target and the clicked view. The target is held as Any? and cast
 * inside each case, so the opcode and the target's runtime type must be paired when the listener
 * is built; a mismatch shows up only on click, as a ClassCastException. Cases 0 to 21 and the else
 * branch forward the click to a method, cases 22 to 28 do their work inline, and any opcode
 * outside 0..28 falls to the final else branch.
 */
package app.dispatch2

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.velvovik.adapters.exchange.api.rendering.NativeTemplate as zs
import com.facebook.FacebookButtonBase
import com.facebook.appevents.l_2
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView

import guard.ErrorReporter

import yads.an3
import yads.fo2
import yads.jg3
import yads.jh0
import yads.ni5
import yads.nr4
import yads.pg3
import yads.wa
import yads.yt5

/** Click listener that forwards the click to the handler chosen by [opcode]. */
class SwitchClickListener(val target: Any?, val opcode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (opcode) {
            0 -> fo2.a(target as fo2, view)
            1 -> jg3.a(target as jg3, view)
            // The target is cast to an3 but the static method lives on jh0, so the target stored
            // for opcode 2 must be an an3, not a jh0.
            2 -> jh0.a(target as an3, view)
            3 -> ni5.a(target as ni5, view)
            // Among the forwarding cases 0 to 21, this is the only one that calls an instance
            // method on the target; the others pass the target as the first argument of a static
            // helper.
            4 -> (target as nr4).a(view)
            5 -> pg3.a(target as pg3, view)
            6 -> wa.a(target as wa, view)
            7 -> yt5.a(target as yt5, view)
            8 -> com.vungle.ads.internal.ui.view.n_2.a(target as com.vungle.ads.internal.ui.view.n_2, view)
            9 -> ComponentButton.a(target as ComponentButton, view)
            10 -> ComponentFrameLayout.a(target as ComponentFrameLayout, view)
            11 -> ComponentGridView.a(target as ComponentGridView, view)
            12 -> ComponentHorizontalScrollView.a(target as ComponentHorizontalScrollView, view)
            13 -> ComponentImageView.a(target as ComponentImageView, view)
            14 -> ComponentInduceClickView.a(target as ComponentInduceClickView, view)
            15 -> ComponentLinearLayout.a(target as ComponentLinearLayout, view)
            16 -> ComponentListView.a(target as ComponentListView, view)
            17 -> ComponentRelativeLayout.a(target as ComponentRelativeLayout, view)
            18 -> ComponentScrollView.a(target as ComponentScrollView, view)
            19 -> ComponentTextView.a(target as ComponentTextView, view)
            20 -> ComponentWebView.a(target as ComponentWebView, view)
            // The target here is the ad itself, not the view class whose b method is called.
            21 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            22 -> {
                val template = target as zs
                template.state = 2
                template.startPlayback()
            }
            23 -> {
                val command = target as com.velvovik.adapters.exchange.rendering.mraid.methods.MraidResize
                // The !! makes a null g throw before anything else in this case runs, so
                // onInterstitialClosed is skipped as well.
                val hostView = command.g!!
                val context = hostView.context
                // The launcher is built even when context is null, but it is only posted when a
                // context exists.
                val launcher = com.velvovik.adapters.exchange.rendering.sdk.ActivityContext(context, command.d_3, hostView, false, 8)
                if (context == null) {
                    com.velvovik.adapters.exchange.ExchangeLogger.error("zt", "Context is null")
                } else {
                    // Clicks arrive on the main thread, so this post runs the close task only
                    // after onClick returns; the onInterstitialClosed call below therefore runs
                    // first.
                    Handler(Looper.getMainLooper())
                        .post(com.velvovik.adapters.exchange.rendering.mraid.methods.MraidCloseTask(launcher, 0))
                }
                // Runs whether or not the context was null.
                command.e_3.onInterstitialClosed(hostView)
            }
            24 -> {
                val label = target as TextView
                // Any non-GONE state, including INVISIBLE, becomes GONE.
                if (label.visibility == View.GONE) {
                    // A GONE label always comes back as VISIBLE, never as INVISIBLE.
                    label.visibility = View.VISIBLE
                } else {
                    label.visibility = View.GONE
                }
            }
            25 -> {
                val toggle = target as com.velvovik.adapters.exchange.rendering.views.zs
                // Flips b between 1 and 2 through a(). Any value other than 1, such as 0 or 2,
                // leads to a(1).
                if (toggle.b == 1) {
                    toggle.a(2)
                } else {
                    toggle.a(1)
                }
            }
            // The target is the link string itself.
            26 -> com.velvovik.internal.services.AppServices.openLink(target as String)
            27 -> {
                val base = target as FacebookButtonBase
                val staticValue = FacebookButtonBase.j_2
                // Class-level guard: when reporting is disabled for the class, the whole case is
                // skipped, including forwarding the click to either listener.
                if (!ErrorReporter.isDisabled(FacebookButtonBase::class.java)) {
                    try {
                        val context = base.context
                        // Instance-level guard: when it is disabled, only the event logging is
                        // skipped; the listener forwarding after this block still runs.
                        if (!ErrorReporter.isDisabled(base)) {
                            try {
                                val logger = l_2(context, null)
                                val eventName = base.c
                                val facebookSdk = com.facebook.o_2.a
                                // The logger is built on every pass, but the event is logged only
                                // when B_2.c() returns true.
                                if (com.facebook.B_2.c()) {
                                    logger.f(null, eventName)
                                }
                            } catch (e1: Throwable) {
                                // A failure while logging is reported against the instance and
                                // swallowed, so the listener forwarding still happens.
                                ErrorReporter.handleThrowable(base, e1)
                            }
                        }

                        // e_3 takes precedence, and d_3 is called only when e_3 is null, so at
                        // most one listener receives the click.
                        val externalListener = base.e_3
                        if (externalListener != null) {
                            externalListener.onClick(view)
                        } else {
                            val internalListener = base.d_3
                            if (internalListener != null) {
                                internalListener.onClick(view)
                            }
                        }
                    } catch (e1: Throwable) {
                        // Any throwable from reading the context or from either listener is
                        // reported against the class and swallowed, so it never leaves onClick.
                        ErrorReporter.handleThrowable(FacebookButtonBase::class.java, e1)
                    }
                }
            }
            28 -> {
                val dialog = target as com.facebook.internal.m0_2
                // This case ignores the clicked view and only cancels the target.
                dialog.cancel()
            }
            else -> com.inmobi.media.G3.a(target as com.inmobi.media.G3, view)
        }
    }
}
