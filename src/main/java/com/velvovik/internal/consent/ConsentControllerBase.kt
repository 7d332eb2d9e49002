/*
 * Base class for a consent platform that runs as a Runnable on the main thread: run() calls show()
 * when showOnly is set and prepare() otherwise, and any throwable from either ends the flow
 * through dismiss(10). Every entry point first checks that
 * AppServices.consentDispatcher.currentPlatform is this object, so a controller that has been
 * replaced does nothing. dismiss() decides whether a result is dropped, retried after one second,
 * or forwarded to the dispatcher. restartAsSimple() hands the same settings to a new ConsentDialog
 * when this platform cannot go on.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.util.Log
import builder.CharBuilder
import com.bumptech.glide.c
import com.velvovik.internal.services.AppServices
import com.velvovik.sdk.base.MainThreadRunner
import com.cleversolutions.ads.ConsentFlow

abstract class ConsentControllerBase : Runnable {
    @JvmField
    var showOnly = false

    @JvmField
    var debugMode = false

    /**
     * When true, dismiss(12) only clears uiContext and returns, so no result is posted and the
     * flow stays pending.
     */
    @JvmField
    var canCloseOnFail = true

    @JvmField
    var privacyPolicyUrl: String? = null

    @JvmField
    var forceTesting = false

    @JvmField
    var uiContext: Activity? = null

    @JvmField
    var dismissListener: ConsentFlow.OnDismissListener? = null

    /**
     * Filled from the flow's debugGeography by the dispatcher and carried over by restartAsSimple.
     */
    @JvmField
    var loadStage = 1

    /**
     * The dispatcher sets 3 when retries are requested; dismiss(11) reruns while the value is
     * above 1, so 3 gives two reruns before code 11 is posted.
     */
    @JvmField
    var retriesLeft = 0

    fun restartAsSimple() {
        if (AppServices.consentDispatcher.currentPlatform != this) return
        val listener = dismissListener
        // A ConsentDialog is already the fallback, so it ends the flow with code 10 instead of
        // restarting itself.
        if (this !is ConsentDialog) {
            AppServices.consentDispatcher.apply {
                // Setting the dispatcher to 1 makes later flows also build the simple dialog.
                consentPlatform = 1
                c.d(this, "Create Simple GDPR platform", 3)
                // showOnly is not copied, so the new dialog starts with prepare().
                val consentDialog = ConsentDialog()
                consentDialog.apply {
                    dismissListener = listener
                    uiContext = this@ConsentControllerBase.uiContext
                    privacyPolicyUrl = this@ConsentControllerBase.privacyPolicyUrl
                    canCloseOnFail = this@ConsentControllerBase.canCloseOnFail
                    debugMode = this@ConsentControllerBase.debugMode
                    forceTesting = this@ConsentControllerBase.forceTesting
                    loadStage = this@ConsentControllerBase.loadStage
                    retriesLeft = this@ConsentControllerBase.retriesLeft
                }
                // The new dialog must become currentPlatform before run(), or its own check in
                // run() would return at once.
                currentPlatform = consentDialog
                consentDialog.run()
            }
        } else AppServices.consentDispatcher.postConsentResult(
            10,
            listener
        )
    }

    /**
     * Takes uiContext, or an activity from the context service, and rejects one that is missing,
     * has no window or is destroyed, or any case where the further check reports true. Each
     * rejection calls dismiss(12) and returns null. A usable activity is stored in uiContext for
     * later calls.
     */
    fun resolveActivity(): Activity? {
        val activity = uiContext ?: AppServices.contextService.findActivity()
        if (activity == null) {
            c.d(AppServices.consentDispatcher, "Activity is null", 6)
            dismiss(12)
            return null
        }
        if (activity.window == null) {
            c.d(AppServices.consentDispatcher, "Activity with null windows is passed in.", 6)
            dismiss(12)
            return null
        }
        if (activity.isDestroyed) {
            c.d(AppServices.consentDispatcher, "Activity is destroyed", 6)
            dismiss(12)
            return null
        }
        if (com.facebook.appevents.g.R()) {
            c.d(AppServices.consentDispatcher, "Fullscreen Ad is visible", 5)
            dismiss(12)
            return null
        }
        uiContext = activity
        return activity
    }

    /**
     * Code 12 with canCloseOnFail only clears uiContext. Code 11 reposts this runnable after 1000
     * ms while retriesLeft is above 1 and consent is not given. Every other case, including 12
     * with canCloseOnFail false, goes through postConsentResult. That call clears currentPlatform,
     * so later calls on this object return early.
     */
    open fun dismiss(resultCode: Int) {
        val platformDispatcher = AppServices.consentDispatcher
        if (platformDispatcher.currentPlatform != this) return // Ignore if not current platform
        when (resultCode) {
            12 -> if (canCloseOnFail) {
                uiContext = null
                return
            }
            11 -> {
                if (retriesLeft > 1 && !AppServices.userPrivacy.isConsentGiven) {
                    retriesLeft--
                    MainThreadRunner.postDelayed(1000, this)
                    return
                }
            }
        }
        platformDispatcher.postConsentResult(resultCode, dismissListener)
        uiContext = null
        dismissListener = null
    }

    override fun run() {
        if (AppServices.consentDispatcher.currentPlatform != this) return
        try {
            if (showOnly) {
                show()
            } else {
                prepare()
            }
        } catch (e: Throwable) {
            val title = CharBuilder.start(if (showOnly) "Show failed" else "Prepare failed", ' ')
            title.append(Log.getStackTraceString(e))
            c.d(AppServices.consentDispatcher, title.toString(), 5)
            dismiss(10)
        }
    }

    abstract fun prepare()

    abstract fun show()
}
