/*
 * Runs one deferred action chosen by kind, passing the four untyped fields as that action's
 * arguments. Each field is cast to the parameter type its branch expects only when run() executes,
 * so a wrong argument order surfaces as a ClassCastException on the thread that runs the task.
 * Only ON_CONTENT_LOADED has logic of its own: AdLoadBridge posts it to the main thread to finish
 * a non-bid load. It builds the object Google receives through onSuccess and stores the returned
 * MediationAdCallback on the wrapper.
 */
package com.velvovik.adapters.google.core

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View

import com.velvovik.adapters.google.wrapper.GoogleAdWrapper
import com.velvovik.adapters.google.wrapper.GoogleNativeAdMapper
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.MediationViewProvider
import com.velvovik.sdk.AdFormat
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.inmobi.media.Ha
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.Ba
import com.ironsource.J2
import com.ironsource.Sc
import com.ironsource.V0_2
import com.ironsource.Va
import com.ironsource.d3_2
import com.norritec.meet.call.people.livechat.webrtc.FreeVideoCall
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.ysocorp.ysonetwork.YNManager
import com.ysocorp.ysonetwork.enums.YNEnumPlacementType

import io.appmetrica.analytics.impl.I0_2
import io.appmetrica.analytics.impl.O0_2
import io.appmetrica.analytics.plugins.PluginErrorDetails

import org.json.JSONObject

/**
 * Field meaning depends on kind; for ON_CONTENT_LOADED target is the AdLoadBridge, firstArg the
 * AdLoadRequest, secondArg the GoogleAdWrapper and thirdArg the MediationAdLoadCallback.
 */
class AdActionTask(
    val kind: Int,
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            ON_CONTENT_LOADED -> {
                @Suppress("UNCHECKED_CAST")
                val loadCallback = thirdArg as MediationAdLoadCallback<Any, MediationAdCallback>
                val bridge = target as AdLoadBridge
                val debug = AppServices.isDebug()
                val wrapper = secondArg as GoogleAdWrapper
                val ad = wrapper.contentAd
                if (debug && com.bumptech.glide.c.f(bridge, 3)) {
                    com.bumptech.glide.c.d(bridge, ad.sourceName + ": (D) Loaded ad content", 3)
                }
                // Everything that can fail is inside the try, including the casts, view creation
                // and the non-null assertions. Any throw reports internalError to Google and calls
                // destroy on the content ad.
                try {
                    val isBanner = bridge.adFormat.isBanner
                    val request = firstArg as AdLoadRequest
                    // Three cases pick what Google receives: banner formats get the wrapper with a
                    // view attached, NATIVE gets a GoogleNativeAdMapper, and every other format
                    // gets the wrapper itself, which implements the full-screen interfaces.
                    val callback = if (isBanner) {
                        // Banner content must implement MediationViewProvider; any other ad throws
                        // here and goes to the catch.
                        val view = (ad as MediationViewProvider).createView(request.asBannerRequest(), wrapper)
                        if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
                        // Set before onSuccess because Google reads the banner through getView(),
                        // which throws while adView is null.
                        wrapper.adView = view
                        loadCallback.onSuccess(wrapper)
                    } else if (request.format == AdFormat.NATIVE) {
                        loadCallback.onSuccess(
                            GoogleNativeAdMapper(AppServices.contextService.getApplication()!!, wrapper)
                        )
                    } else loadCallback.onSuccess(wrapper)
                    // The wrapper forwards impression, reward and show-failure events through this
                    // callback. A null return from onSuccess throws here and reaches the catch.
                    wrapper.adCallback = callback!!
                } catch (e: Throwable) {
                    if (com.bumptech.glide.c.f(bridge, 6)) {
                        val message = ad.sourceName + ": Create ad wrapper failed"
                        com.bumptech.glide.c.d(bridge, message + " " + Log.getStackTraceString(e), 6)
                    }
                    loadCallback.onFailure(AdapterHelper.internalError)
                    ad.destroy()
                }
            }

            // Kinds 1 through 8 each forward target and the three arguments to one static method
            // using nullable casts, so null values pass through unchanged. Any kind not matched
            // above, including negative values, reaches the final else branch.
            1 -> UserMetadata.c(
                target as UserMetadata?,
                firstArg as String?,
                secondArg as Map<*, *>?,
                thirdArg as List<*>?
            )

            2 -> Ha.a(target as Ha?, firstArg as String?, secondArg as String?, thirdArg as String?)

            3 -> InMobiSdk.a(
                target as Context?,
                firstArg as SdkInitializationListener?,
                secondArg as String?,
                thirdArg as JSONObject?
            )

            4 -> Ba.c(target as Ba?, firstArg as J2?, secondArg as d3_2?, thirdArg as Long?)

            5 -> Va.f(
                target as Sc?,
                firstArg as LevelPlayReward?,
                secondArg as String?,
                thirdArg as V0_2.a_2?
            )

            6 -> FreeVideoCall.handleSignal(
                target as FreeVideoCall?,
                firstArg as String?,
                secondArg as String?,
                thirdArg as String?
            )

            7 -> YNManager.e(
                target as Activity?,
                firstArg as YNManager.YNRequest?,
                secondArg as YNEnumPlacementType?,
                thirdArg as String?
            )

            8 -> I0_2.a(target as I0_2?, firstArg as String?, secondArg as String?, thirdArg as String?)

            else -> O0_2.a(
                target as O0_2?,
                firstArg as String?,
                secondArg as String?,
                thirdArg as PluginErrorDetails?
            )
        }
    }

    companion object {
        /**
         * This is the only named kind; AdLoadBridge.onAdLoaded is what posts it.
         */
        const val ON_CONTENT_LOADED: Int = 0
    }
}
