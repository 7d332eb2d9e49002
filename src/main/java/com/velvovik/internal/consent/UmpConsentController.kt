/*
 * Requests a consent info update, then uses the consent status to either finish at once or load
 * and show the UMP form, passing each outcome to dismiss with a numeric code. prepare starts the
 * cycle, and the info-update success callback calls show. show either dismisses, starts a form
 * load or shows a held form. The load and dismiss callbacks lead back to dismiss, directly or
 * through handleFormError. requestPending and consentForm carry state between these callbacks.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.content.Context
import android.util.Log
import com.velvovik.internal.services.AppServices
import com.cleversolutions.ads.android.CAS
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Drives the Google UMP flow for one context: it updates consent info, then loads and shows the
 * form when the consent status still needs it, and reports a numeric result through
 * dismiss.
 */
internal class UmpConsentController(context: Context) : ConsentControllerBase(),
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentForm.OnConsentFormDismissedListener {

    private val consentInformation = UserMessagingPlatform.getConsentInformation(context)
    /**
     * Holds a loaded form until an activity exists. It is cleared right before showing, so each
     * loaded form is shown at most once.
     */
    private var consentForm: ConsentForm? = null
    /**
     * Set while an info update is in flight, so repeated prepare calls do not start a second
     * request. Both update callbacks clear it.
     */
    private var requestPending = false

    override fun prepare() {
        if (requestPending) return
        // Returns before requestPending is set, so a later prepare with an activity can still
        // start the request.
        val activity: Activity = AppServices.activityHolder.currentActivity() ?: return
        com.bumptech.glide.c.d(AppServices.consentFlowDispatcher, "Request Consent info update", Log.VERBOSE)

        val paramsBuilder = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(
            AppServices.consentSettings.underAgeTag()
        )

        val testIds = CAS.settings.testDeviceIDs
        // Debug settings are built only when forceTesting is on or test device IDs exist, and each
        // ID is added as a hashed test device ID.
        if (forceTesting || testIds.isNotEmpty()) {
            val debugSettings = ConsentDebugSettings.Builder(activity)
                .setDebugGeography(loadStage)
                .setForceTesting(forceTesting)
            for (id in testIds) {
                debugSettings.addTestDeviceHashedId(id)
            }
            paramsBuilder.setConsentDebugSettings(debugSettings.build())
        }

        requestPending = true
        consentInformation.requestConsentInfoUpdate(
            activity,
            paramsBuilder.build(),
            this, this
        )
    }

    override fun onConsentInfoUpdateSuccess() {
        com.bumptech.glide.c.d(AppServices.consentFlowDispatcher, "Update Consent info success", Log.VERBOSE)
        requestPending = false
        showOnly = true
        // Any throwable from show ends the flow with code 10 instead of escaping the UMP callback.
        try {
            show()
        } catch (e: Throwable) {
            com.bumptech.glide.c.d(
                AppServices.consentFlowDispatcher,
                "Show failed ${Log.getStackTraceString(e)}",
                Log.WARN
            )
            dismiss(10)
        }
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        requestPending = false
        handleFormError(error)
    }

    override fun show() {
        val currentStatus = consentInformation.consentStatus
        when {
            // In debugMode an OBTAINED status does not end the flow. Only both statuses being
            // NOT_REQUIRED give 4; otherwise it falls through to the form, so a user who already
            // consented sees the form again.
            debugMode -> {
                if (currentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED && consentInformation
                        .privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED
                ) {
                    dismiss(4)
                    return
                }
            }
            currentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                dismiss(4)
                return
            }
            currentStatus == ConsentInformation.ConsentStatus.OBTAINED -> {
                dismiss(3)
                return
            }
        }

        // Example: with no form available and no debugMode ending, the flow gives 5. With a form
        // available and none held, a load starts, and its result comes back to
        // onConsentFormLoadSuccess or onConsentFormLoadFailure.
        if (consentInformation.isConsentFormAvailable) {
            val form = consentForm
            if (form != null) {
                // A loaded form waits for an activity; without one nothing is loaded again
                AppServices.activityHolder.currentActivity()?.let {
                    consentForm = null
                    com.bumptech.glide.c.d(AppServices.consentFlowDispatcher, "Show Google UMP form", Log.DEBUG)
                    form.show(it, this)
                }
            } else {
                com.bumptech.glide.c.d(AppServices.consentFlowDispatcher, "Load Consent form", Log.VERBOSE)
                // Loads with the current context rather than an activity, since the activity is
                // only needed at show time.
                UserMessagingPlatform.loadConsentForm(
                    AppServices.activityHolder.currentContext(), this, this
                )
            }
        } else {
            dismiss(5)
        }
    }

    /**
     * The form is kept when no activity exists, so a later show can show it
     * without loading again.
     */
    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        consentForm = form
        AppServices.activityHolder.currentActivity()?.let {
            consentForm = null
            com.bumptech.glide.c.d(AppServices.consentFlowDispatcher, "Show Google UMP form", Log.DEBUG)
            form.show(it, this)
        }
    }

    override fun onConsentFormLoadFailure(error: FormError) {
        handleFormError(error)
    }

    override fun onConsentFormDismissed(error: FormError?) {
        // Once consent is OBTAINED, a dismiss error is only logged and the flow still succeeds
        // with 3 and clears debugMode.
        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            error?.let {
                com.bumptech.glide.c.d(
                    AppServices.consentFlowDispatcher,
                    "Dismissed with error: ${it.message}",
                    Log.ERROR
                )
            }
            debugMode = false
            dismiss(3)
            return
        }
        // A dismissal without error and without OBTAINED status finishes with 4.
        if (error == null) {
            dismiss(4)
            return
        }
        handleFormError(error)
    }

    /**
     * Maps UMP errors to result codes: 11 for network and timeout, 12 for a destroyed activity, 10
     * for anything else. Errors whose messages read as server or publisher misconfiguration go to
     * restartAsSimple and skip dismiss.
     */
    private fun handleFormError(error: FormError) {
        com.bumptech.glide.c.d(
            AppServices.consentFlowDispatcher,
            "${error.message} | Code ${error.errorCode}",
            Log.ERROR
        )
        // The return inside the restartAsSimple branches leaves handleFormError itself, so dismiss
        // is skipped for those errors.
        dismiss(
            when (error.errorCode) {
                FormError.ErrorCode.INTERNAL_ERROR -> {
                    if (error.message.startsWith("Invalid response from server")) {
                        restartAsSimple()
                        return
                    } else {
                        10
                    }
                }
                FormError.ErrorCode.INTERNET_ERROR -> 11
                FormError.ErrorCode.INVALID_OPERATION -> {
                    // This match is exact and case-sensitive: the message must equal this text
                    // including the period. The other two checks only test a prefix.
                    if (error.message == "Activity is destroyed.") {
                        12
                    } else if (error.message.startsWith("Publisher misconfiguration: ")) {
                        restartAsSimple()
                        return
                    } else {
                        10
                    }
                }
                FormError.ErrorCode.TIME_OUT -> 11
                else -> 10
            }
        )
    }

}
