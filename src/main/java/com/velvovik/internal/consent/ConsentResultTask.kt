/*
 * Runnable that ConsentFlowDispatcher queues on the main thread, in one of two modes chosen by
 * which constructor is used; the constructors differ only in argument order. Mode 0 comes from
 * postConsentResult and applies a finished flow: for codes 1 and 2 it records the choice in
 * userPrivacy and the preferences file, and for codes 1 to 4 it tells each initialized mediation
 * adapter. It then stores and reports the status and starts SDK initialization if needed. Mode 1
 * comes from reportStatus and only calls the dismiss listener.
 */
package com.velvovik.internal.consent

import android.app.Application
import android.content.Context
import android.util.Log
import com.applovin.impl.E_2
import com.bumptech.glide.c
import com.velvovik.internal.mediation.MediationEntry
import com.velvovik.internal.services.AppServices
import com.cleversolutions.ads.ConsentFlow
import support.SdkHelper

class ConsentResultTask : Runnable {
    private val mode: Int
    private val consentManager: ConsentFlowDispatcher
    private val resultCode: Int
    private val dismissListener: ConsentFlow.OnDismissListener?

    constructor(
        resultCode: Int,
        consentManager: ConsentFlowDispatcher,
        dismissListener: ConsentFlow.OnDismissListener?
    ) {
        mode = 0
        this.resultCode = resultCode
        this.consentManager = consentManager
        this.dismissListener = dismissListener
    }

    constructor(
        consentManager: ConsentFlowDispatcher,
        dismissListener: ConsentFlow.OnDismissListener?,
        resultCode: Int
    ) {
        mode = 1
        this.consentManager = consentManager
        this.dismissListener = dismissListener
        this.resultCode = resultCode
    }

    override fun run() {
        val consentManager = consentManager
        var resultCode = resultCode
        val dismissListener = dismissListener

        if (mode == 0) {
            // Apply consent result
            val privacy = AppServices.userPrivacy
            // Codes 1 to 4 count as a decided outcome; any other code passes through unchanged.
            if (resultCode <= 4 && resultCode > 0) {

                if (resultCode == 1 || resultCode == 2) {
                    privacy.type = resultCode
                    // Code 1 gives width 2 and code 2 gives width 1, while type takes the code
                    // itself.
                    privacy.width = if (resultCode != 2) 2 else 1

                    // Save user privacy preferences
                    val logTag = AppServices.instance
                    val app = AppServices.contextService.app as Application?
                    if (app != null) {
                        try {
                            val prefs = app.getSharedPreferences("com.cleversolutions.ads.file", Context.MODE_PRIVATE)
                            val editor = prefs.edit()

                            // Save GDPR user result to prefs
                            val gdprType = privacy.type
                            // Here type is always 1 or 2 and width 2 or 1, so both keys are
                            // written.
                            if (gdprType == 0) {
                                editor.remove("privacy_gdpr")
                            } else {
                                editor.putInt("privacy_gdpr", gdprType)
                            }

                            // Save CCPA user result to prefs
                            val ccpaType = privacy.width
                            if (ccpaType == 0) {
                                editor.remove("privacy_ccpa")
                            } else {
                                editor.putInt("privacy_ccpa", ccpaType)
                            }
                            // apply() writes in the background. An error while editing is caught,
                            // so the adapters below are still updated.
                            editor.apply()
                        } catch (e: Throwable) {
                            E_2.w("Edit CAS Prefs failed ", e, logTag, 6)
                        }
                    }
                }

                // Null entries and entries without an adapter are skipped, and one adapter
                // throwing does not stop the rest.
                for (entry in MediationEntry.allEntries) {
                    val adapter = entry?.adapter ?: continue
                    try {
                        if (adapter.isInitialized()) {
                            adapter.onUserPrivacyChanged(privacy)
                        }
                    } catch (e: Throwable) {
                        c.d(adapter, "Update user privacy failed " + Log.getStackTraceString(e), 5)
                    }
                }

                // Map special code
                if (resultCode == 4) resultCode = 4
                else resultCode = 3
            }

            // After the mapping, 4 stays 4 while 1, 2 and 3 all become 3, reported as "obtained";
            // for example, 2 becomes 3.
            consentManager.resultStatus = resultCode
            consentManager.isPending = false

            // Report to listener
            consentManager.reportStatus(resultCode, dismissListener)

            // Init SDK if not already initialized
            if (!AppServices.isInitialized()) {
                // Initialization is started from here only if it has not already run.
                SdkHelper.startInitialization(AppServices.initTask)
            }
        } else {
            // Post result to dismiss listener
            try {
                // reportStatus builds this mode only with a non-null listener. Anything the
                // listener throws is caught.
                dismissListener!!.onConsentFlowDismissed(resultCode)
            } catch (e: Throwable) {
                c.d(consentManager, "On dismiss listener " + Log.getStackTraceString(e), 6)
            }
        }
    }
}
