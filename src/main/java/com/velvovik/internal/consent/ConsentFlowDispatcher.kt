/*
 * Coordinates one consent flow at a time. showFlow picks a platform controller, copies the flow's
 * settings into it and posts it to the main thread. postConsentResult ends the flow by clearing
 * currentPlatform and isPending and then queuing a mode-0 ConsentResultTask. reportStatus maps a
 * status code to text and posts a mode-1 ConsentResultTask that calls the dismiss listener.
 * Controllers compare currentPlatform with themselves to learn whether they still own the flow.
 */
package com.velvovik.internal.consent

import android.app.Application
import android.util.Log
import com.bumptech.glide.c
import com.velvovik.internal.services.ServiceHolder
import com.velvovik.internal.main.MainConfig
import com.velvovik.internal.main.PrivacyPolicyHolder
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.LogSource
import com.velvovik.sdk.base.MainThreadRunner
import com.cleversolutions.ads.ConsentFlow
import support.SdkHelper

class ConsentFlowDispatcher : LogSource, PrivacyPolicyHolder {

    override val logTag: String
        get() = "Consent Flow"

    // 0 == Off, 1 == Simple Dialog, 2 == GMA UMP
    @JvmField
    var consentPlatform: Int = 0

    /**
     * Non-null while a controller owns the flow; a showFlow call during that time gets status 13
     * and changes nothing else.
     */
    @JvmField
    var currentPlatform: ConsentControllerBase? = null

    @JvmField
    var currentFlow: ConsentFlow? = null

    /**
     * Written by ConsentResultTask when a flow ends and read back through status.
     */
    @JvmField
    var resultStatus = 0

    @JvmField
    var isPending = false

    /** The status of the last consent flow, under the name the init callback reads. */
    val status: Int
        get() = resultStatus

    /** Whether consent applies to the user (GDPR). */
    fun isApplicable(): Boolean = AppServices.userPrivacy.isGdprApplicable

    /** Whether a consent flow was asked for and has not ended. */
    fun isRequested(): Boolean = isPending || currentPlatform != null

    override fun applyRemoteConfig(services: ServiceHolder) {
        // Keeps the current value when there is no remote config or it lacks the key.
        consentPlatform = (services.config as MainConfig).remoteConfig?.optInt("consentPlatform", consentPlatform)
            ?: consentPlatform
    }

    fun showFlow(flow: ConsentFlow, debugMode: Boolean, withRetries: Boolean) {
        currentFlow = null

        if (currentPlatform != null) {
            reportStatus(13, flow.dismissListener)
            return
        }

        // With the platform off, the flow ends at once with 5 when GDPR applies and 4 otherwise.
        // postConsentResult gets no listener, so the listener is told once, by reportStatus.
        if (consentPlatform == 0) {
            postConsentResult(5, null)
            val dismissListener = flow.dismissListener
            resultStatus = if (AppServices.userPrivacy.isGdprApplicable) {
                5
            } else {
                4
            }
            reportStatus(
                resultStatus,
                dismissListener
            )
            return
        }

        // When bit 0 of settingsFlags is clear and a UI context was given off the main thread,
        // ConsentFlowRunnable takes over on the main thread.
        if ((AppServices.settingsFlags and 1) != 1 && !MainThreadRunner.isMainThread()) {
            val uiContext = flow.uiContext
            if (uiContext != null) {
                MainThreadRunner.runOnMainThread(ConsentFlowRunnable(uiContext, flow, debugMode, withRetries))
                return
            }
        }

        // Without an application context no controller can be built, so the flow ends with 12.
        val appContext = AppServices.contextService.app as Application?
        if (appContext == null) {
            postConsentResult(12, null)
            reportStatus(
                12,
                flow.dismissListener
            )
            return
        }

        var platform: ConsentControllerBase? = null
        // Platform 2 uses the UMP controller only when its class is present and creation does not
        // throw; otherwise control falls through to ConsentDialog.
        if (consentPlatform == 2) {
            if (SdkHelper.findClass("com.google.android.ump.UserMessagingPlatform") != null) {
                c.d(this, "Create Google User Messaging platform", 3)
                try {
                    platform = createPlatform(appContext)
                } catch (e: Exception) {
                    c.d(this, "Failed " + Log.getStackTraceString(e), 5)
                }
            }
            if (platform == null) {
                c.d(this, "Google User Messaging platform not included in build", 3)
            }
        }

        if (platform == null) {
            c.d(this, "Create Simple GDPR platform", 3)
            platform = ConsentDialog()
        }
        platform.apply {
            this.debugMode = debugMode
            uiContext = flow.uiContext
            dismissListener = flow.dismissListener
            privacyPolicyUrl = flow.privacyPolicyUrl
            loadStage = flow.debugGeography
            forceTesting = flow.forceTesting || AppServices.isTestingEnabled()
            // With retries the controller gets three attempts and keeps canCloseOnFail true.
            // Without retries it drops a failure quietly only when the flow has no UI context.
            if (withRetries) {
                retriesLeft = 3
            } else {
                canCloseOnFail = flow.uiContext == null
            }
        }
        currentPlatform = platform
        // Both stay set until postConsentResult clears them.
        isPending = true
        MainThreadRunner.post(platform)
    }

    fun postConsentResult(
        resultCode: Int,
        dismissListener: ConsentFlow.OnDismissListener?
    ) {
        currentPlatform = null
        isPending = false
        MainThreadRunner.runOnMainThread(
            ConsentResultTask(
                resultCode,
                this,
                dismissListener
            )
        )
    }

    /**
     * Code 3 is the success value ConsentResultTask maps outcomes to, and any unlisted code reads
     * as an internal failure. The listener is called from a posted task, not inline.
     */
    fun reportStatus(statusCode: Int, listener: ConsentFlow.OnDismissListener?) {
        val statusText = when (statusCode) {
            3 -> "obtained"
            4 -> "not required"
            5 -> "unavailable"
            11 -> "no internet connection"
            12 -> "failed without UI Context"
            13 -> "failed due to another dialog already shown"
            else -> "failed internal"
        }
        c.d(this, "Status: $statusText", 3)

        listener?.let {
            MainThreadRunner.post(ConsentResultTask(this, it, statusCode))
        }
    }

    /** The user's consent the flow ended with, as the networks are told (null: unknown). */
    val value: Boolean?
        get() = AppServices.userPrivacy.consent

    /** Whether the user's data is processed under the restricted (child) terms (null: unknown). */
    val tagForChildConsent: Boolean?
        get() = AppServices.userPrivacy.childConsent

}
