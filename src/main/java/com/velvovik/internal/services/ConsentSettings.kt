/*
 * Reads consent state on demand: the stored dialog answer from the SDK's preference file, and the
 * audience tag from CAS.settings.
 */
package com.velvovik.internal.services

import android.content.Context
import com.cleversolutions.ads.android.CAS

/** The app's and the user's consent choices as the consent flows read them. */
class ConsentSettings {
    /**
     * The user's answer to an earlier consent dialog of the SDK (1 accepted, 2 declined), null
     * before one was given.
     */
    val userConsentPreference: Int?
        get() {
            val app = AppServices.contextService.getApplication() ?: return null
            val preferences = app.getSharedPreferences("com.cleversolutions.ads.file", Context.MODE_PRIVATE)
            val value = preferences.getInt("privacy_gdpr", 0)
            // 0 is the default for a missing key, so it stands for no answer; reading the
            // application directly yields null rather than an exception before attach.
            return if (value == 0) null else value
        }

    /** Whether the app tagged its audience as children. */
    fun underAgeTag(): Boolean = CAS.settings.taggedAudience == 1
}
