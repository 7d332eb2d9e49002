/*
 * Forwards each read to ConsentInfo, so the values are current rather than copied at construction;
 * usPrivacy and ccpaString return the same string.
 */
package com.velvovik.internal.services

import com.velvovik.internal.consent.ConsentInfo

/**
 * The IAB consent strings the app's consent platform stored (ConsentInfo), under the names the
 * bid requests read.
 */
class ConsentStrings(private val info: ConsentInfo) {
    /** The TCF consent string. */
    val consentString: String?
        get() = info.tcString

    val gpp: String?
        get() = info.gppString

    val gppSid: IntArray?
        get() = info.gppSectionIds

    /** The US privacy (CCPA) string, e.g. "1YN-". */
    val usPrivacy: String?
        get() = info.uspString

    val ccpaString: String?
        get() = info.uspString
}
