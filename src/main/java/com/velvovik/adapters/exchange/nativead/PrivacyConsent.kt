/*
 * Holds image fields and also acts as a consent provider, reusing the same fields for privacy
 * settings. In that role, url holds a policy keyword, while height and width hold flags that are 0
 * when unset and 1 or 2 when set. applyServerPolicy overwrites url from the server config and
 * fills unset flags from a bit field. The consent getters then combine these fields with the
 * app-wide privacy state in AppServices, and a companion helper writes an integer to private
 * shared preferences.
 */
package com.velvovik.adapters.exchange.nativead

import android.app.Application
import android.content.Context
import com.applovin.impl.E_2
import com.bumptech.glide.c
import com.velvovik.internal.services.ServiceHolder
import com.velvovik.internal.main.MainConfig
import com.velvovik.internal.main.PrivacyPolicyHolder
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.ConsentProvider

class PrivacyConsent : ConsentProvider, PrivacyPolicyHolder {

    var type = 0
    var url: String? = null
    var height = 0
    var width = 0

    override fun applyServerPolicy(services: ServiceHolder) {
        val serverConfig = (services.config as MainConfig).serverConfig
        serverConfig?.let {
            val privacy = it.opt("privacy")?.toString()
            // Any non-null server value replaces url, whatever it held before.
            if (privacy != null) {
                c.d(AppServices.logTag, "Server apply privacy policy: ${privacy}", 3)
                url = privacy
            }
        }
        val serverPrefs = serverConfig?.optInt("privacyPref", 0) ?: 0
        // Bits 0 and 2 mark the values in bits 1 and 3 as set
        if (height == 0 && serverPrefs and 1 == 1) {
            // privacyPref 3 (bits 0 and 1) makes height 1, privacyPref 1 (bit 0 only) makes it 2,
            // and without bit 0 an unset height stays 0; a flag already set is never overwritten.
            height = if (serverPrefs and (1 shl 1) == (1 shl 1)) 1 else 2
        }
        if (width == 0 && serverPrefs and (1 shl 2) == (1 shl 2)) {
            // The same rule applies to width: privacyPref 12 gives 1 and 4 gives 2.
            width = if (serverPrefs and (1 shl 3) == (1 shl 3)) 1 else 2
        }
    }

    override val consent: Boolean?
    get() {
        // Checks run in priority order: the policy keyword, then a height of 1, then the first
        // character of the stored purpose consents, and last the type.
        when (url) {
            "nolaws" -> return true
            "force" -> return true
            "none" -> return null
        }

        if (height == 1) return null

        // getOrNull(0) gives null for a null or empty string, which falls through to the type
        // check.
        val fromPolicyHolder = AppServices.privacy.purposeConsents?.getOrNull(0)
        val value = when (fromPolicyHolder) {
            '1' -> true
            '0' -> false
            else -> null
        }
        if (value != null) return value

        if (type == 1) return true
        if (type == 2) return false

        return null
    }

    override val ccpaConsent: Boolean?
    get() {
        if (url == "nolaws") return false

        return when (height) {
            1 -> true
            2 -> false
            else -> null
        }
    }

    override val isGdprApplicable: Boolean
    get() {
        // The stored GDPR flag wins when it is non-null; otherwise only url "gdpr" makes GDPR
        // apply.
        return AppServices.privacy.gdprApplies ?: (url == "gdpr")
    }

    override val isCcpaApplicable: Boolean
    get() {
        return url == "ccpa" || AppServices.privacy.resolveCcpaConsent() != null
    }

    override val childConsent: Boolean?
    get() {
        if (url == "nolaws") return false

        val actual = AppServices.privacy.resolveCcpaConsent()
        // Within CCPA scope, a flag of 1 in either field gives true before the stored CCPA value
        // is used; outside it, only a width of 2 decides.
        if (actual != null || url == "ccpa") {
            if (width == 1 || height == 1) return true
            if (actual != null) return actual
        }

        return if (width == 2) false else null
    }

    override val isConsentGiven: Boolean
    get() = height == 1 && url != "nolaws"

    companion object {
        @JvmStatic
        fun putPrefInt(value: Int, key: String) {
            val log = AppServices.logger
            // Returns without writing when the context is null.
            val context = AppServices.activityContext.context as Application?
                ?: return
            try {
                val preferences = context.getSharedPreferences("com.cleversolutions.ads.file", Context.MODE_PRIVATE)
                val editor = preferences.edit()
                editor.putInt(key, value)
                // apply() commits asynchronously; failures inside this block are caught and not
                // rethrown.
                editor.apply()
            } catch (e: Throwable) {
                E_2.w("Edit CAS Prefs failed ", e, log, 6)
            }
        }
    }
}
