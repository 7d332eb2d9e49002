/*
 * Mirrors IAB consent values kept in SharedPreferences. As a change listener,
 * onSharedPreferenceChanged copies each known IABTCF, IABUSPrivacy and IABGPP key into a field. A
 * null key resets the TCF and US privacy fields but leaves the GPP fields as they are.
 * resolveCcpaConsent derives a yes/no CCPA answer: first from the cached value, then from the GPP
 * string, then from the US privacy string. The companion adds a name lookup for CMP SDK ids and a
 * debug helper applied to each value read.
 */
package com.velvovik.internal.consent

import android.content.SharedPreferences
import android.util.Base64
import com.bumptech.glide.c
import com.velvovik.internal.services.AppServices
import concat.IntConcat

class ConsentInfo : SharedPreferences.OnSharedPreferenceChangeListener {

    @JvmField
    var purposeConsents: String? = null

    @JvmField
    var purposeLegitimateInterests: String? = null

    @JvmField
    var tcString: String? = null

    @JvmField
    var uspString: String? = null

    @JvmField
    var policyVersion = 0

    @JvmField
    var cmpSdkVersion = 0

    @JvmField
    var cmpSdkId = 0

    @JvmField
    var gdprApplies: Boolean? = null

    // GPP
    @JvmField
    var gppString: String? = null

    /**
     * Filled from IABGPP_GppSID; entry i describes the (i+1)th tilde-separated part of gppString.
     */
    @JvmField
    var gppSectionIds: IntArray? = null

    // GPP CCPA
    @JvmField
    var gppCachedConsent: Boolean? = null

    /**
     * Only a GPP result is cached; a US privacy result is read again on each call. The cache is
     * cleared when IABGPP_HDR_GppString changes, not when the section ids change. Example: "1YY-"
     * has 'Y' at index 2 and gives true.
     */
    fun resolveCcpaConsent(): Boolean? {
        gppCachedConsent?.let { return it }

        readCcpaFromGpp()?.let {
            gppCachedConsent = it
            return it
        }

        return when (uspString?.getOrNull(2)) {
            'Y' -> true
            'N' -> false
            else -> null
        }
    }

    private fun readCcpaFromGpp(): Boolean? {
        val rawGppString = gppString
        val sectionIds = gppSectionIds

        // Only strings starting with "DB" are read. The first tilde-separated part is the header,
        // so section i is part i+1.
        if (rawGppString == null || sectionIds == null || !rawGppString.startsWith("DB")) {
            return null
        }

        val sectionStrings = rawGppString.split("~")

        for ((sectionIndex, sectionId) in sectionIds.withIndex()) {
            val sectionString = sectionStrings.getOrNull(sectionIndex + 1) ?: continue
            // The first section that yields a value wins; sections with no part or no value are
            // skipped.
            return decodeCcpaBit(sectionId, sectionString) ?: continue
        }

        return null
    }

    /**
     * Reads the two bits at the offset chosen for the section id, counting from the most
     * significant bit of byte 0. Example: section 8 uses offset 12, which is bit value 8 of byte
     * 1, and offset 13 is bit value 4. A byte 1 of 0x08 gives false and 0x04 gives true.
     */
    private fun decodeCcpaBit(sectionId: Int, sectionString: String): Boolean? {
        // Bit offset of the two-bit field read for each section id
        val bit = when (sectionId) {
            7 -> 18
            8, 9, 10, 12, 13, 14, 15, 16, 17, 19, 20, 21, 22, 23 -> 12
            11, 18 -> 14
            else -> return null
        }

        val bytes = try {
            // GPP sections use the URL-safe Base64 alphabet, so '-' and '_' are mapped back before
            // decoding; undecodable input gives null.
            Base64.decode(sectionString.replace('-', '+').replace('_', '/'), Base64.NO_WRAP)
        } catch (_: Exception) {
            return null
        }

        fun bitAt(b: Int): Int {
            val byteIndex = b / 8
            val bitPos = 7 - (b % 8)
            // A bit past the end gives -1, which matches neither test below, so a too-short
            // section yields null.
            return if (byteIndex < bytes.size) (bytes[byteIndex].toInt() shr bitPos) and 1 else -1
        }

        // Field value 2 => false
        if (bitAt(bit) == 1) return false
        // Field value 1 => true
        if (bitAt(bit + 1) == 1) return true
        return null
    }

    /**
     * Example: "7_8" becomes [7, 8]. Parts that are not integers are dropped, and a missing key
     * sets null.
     */
    fun parseGppSectionIds(sharedPreferences: SharedPreferences) {
        val raw = sharedPreferences.getString("IABGPP_GppSID", null)
        gppSectionIds = raw?.also {
            it.logDebug("IABGPP_GppSID")
        }?.split('_')?.mapNotNull { it.toIntOrNull() }?.toIntArray()
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?
    ) {
        if (key == null) {
            purposeConsents = null
            purposeLegitimateInterests = null
            tcString = null
            uspString = null
            policyVersion = 0
            cmpSdkVersion = 0
            cmpSdkId = 0
            gdprApplies = null
        } else if (key.startsWith("IAB")) {
            when (key) {
                "IABTCF_TCString" -> {
                    tcString = sharedPreferences.getString(key, null).also {
                        it.logDebug(key)
                    }
                }
                "IABUSPrivacy_String" -> {
                    uspString = sharedPreferences.getString(key, null).also {
                        it.logDebug(key)
                    }
                }
                "IABTCF_PolicyVersion" -> {
                    policyVersion = sharedPreferences.getInt(key, 0).also {
                        it.logDebug(key)
                    }
                }
                "IABTCF_CmpSdkVersion" -> {
                    cmpSdkVersion = sharedPreferences.getInt(key, 0).also {
                        it.logDebug(key)
                    }
                }
                "IABTCF_PurposeLegitimateInterests" -> {
                    purposeLegitimateInterests = sharedPreferences.getString(key, null).also {
                        it.logDebug(key)
                    }
                }
                "IABTCF_PurposeConsents" -> {
                    purposeConsents = sharedPreferences.getString(key, null).also {
                        it.logDebug(key)
                    }
                }
                "IABTCF_CmpSdkID" -> {
                    cmpSdkId = sharedPreferences.getInt(key, 0).also {
                        it.logDebug(key)
                    }
                }
                "IABTCF_gdprApplies" -> {
                    // With -1 as the default, a missing key gives null rather than false; any
                    // stored value of 0 or above other than 1 gives false.
                    gdprApplies = sharedPreferences.getInt(key, -1)
                        .takeIf { it >= 0 }
                        ?.equals(1).also {
                            it.logDebug(key)
                        }
                }
                "IABGPP_GppSID" -> parseGppSectionIds(sharedPreferences)
                "IABGPP_HDR_GppString" -> {
                    gppString = sharedPreferences.getString(key, null).also {
                        // A new GPP string drops the cached CCPA answer, so resolveCcpaConsent
                        // decodes again.
                        gppCachedConsent = null
                        it.logDebug(key)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun platformName(id: Int): String = when (id) {
            2 -> "SFBX"
            3 -> "Liveramp"
            5 -> "Usercentrics"
            6 -> "Sourcepoint Dialogue"
            7 -> "Didomi"
            10 -> "Quantcast Choices"
            21 -> "Traffective"
            28 -> "Onetrust / Cookiepro"
            31 -> "Consentmanager"
            35 -> "BurdaForward GmbH"
            76 -> "Sibbo"
            90 -> "Commanders Act"
            123 -> "Iubenda"
            171 -> "Viber Media"
            300 -> "Google UMP"
            303 -> "Impala"
            306 -> "mobile.de"
            309 -> "Kleinanzeigen"
            318 -> "Seven.One Entertainment"
            348 -> "Outfit7"
            397 -> "Autoscout24"
            else -> IntConcat.append(id, "Unknown Id: ")
        }

        @JvmStatic
        fun Any?.logDebug(tag: String) {
            if (AppServices.isDebugLoggingEnabled()) {
                c.d(AppServices.consentDispatcher, "(D) $tag: $this", 2)
            }
        }
    }
}
