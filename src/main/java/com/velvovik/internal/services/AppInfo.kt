/*
 * Collects what bid requests say about the app and the device. Fields such as ifa, appSetId, ip
 * and the block lists are volatile slots written from outside and read as they stand. The other
 * properties are computed anew on each read from the application held by the context service. Most
 * of them fall back to null, empty or a default while no application is attached. testDeviceId is
 * filled once attach reads the device's ANDROID_ID.
 */
package com.velvovik.internal.services

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import android.security.NetworkSecurityPolicy
import android.telephony.TelephonyManager
import java.security.MessageDigest

/**
 * What the SDK tells the networks about the app and the device; the networks read it from the
 * services. The device's advertising and app set IDs, its addresses and the block lists are
 * unknown (null) until something sets them.
 */
class AppInfo(private val contexts: AppContextService) {
    /** The advertising ID. */
    @Volatile
    @JvmField
    var ifa: String? = null

    /** The state of ad tracking: 3 allowed; any other value counts as limited. */
    @Volatile
    @JvmField
    var trackingLimit = 0

    @Volatile
    @JvmField
    var appSetId: String? = null

    /** The scope of appSetId: 1 app, 2 developer. */
    @Volatile
    @JvmField
    var appSetIdScope = 0

    @Volatile
    @JvmField
    var ip: String? = null

    @Volatile
    @JvmField
    var ipv6: String? = null

    /** Blocked advertiser categories, advertiser domains and app bundles. */
    @Volatile
    @JvmField
    var bcat: List<String>? = null

    @Volatile
    @JvmField
    var badv: List<String>? = null

    @Volatile
    @JvmField
    var bapp: List<String>? = null

    /** The publisher's id and name in bid requests; null while the configuration names none. */
    @Volatile
    @JvmField
    var publisherId: String? = null

    @Volatile
    @JvmField
    var publisherName: String? = null

    /** The app's IAB content categories. */
    @Volatile
    @JvmField
    var categories: List<String>? = null

    /** The HTTP user agent of the runtime, null when it has none. */
    val userAgent: String?
        get() = System.getProperty("http.agent")

    /** OpenRTB device type: 5 tablet (smallest width of 600 dp or more), else 4 phone. */
    val deviceType: Int
        get() {
            // Without an application the device counts as a phone.
            val context = contexts.getApplication() ?: return 4
            val layout = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            // Either test makes a tablet: a 411 dp wide phone with a normal layout gives 4, while
            // a 600 dp or large-layout screen gives 5.
            return if (context.resources.configuration.smallestScreenWidthDp >= 600
                || layout >= Configuration.SCREENLAYOUT_SIZE_LARGE) 5 else 4
        }

    /** The name of the mobile network operator, empty when there is none. */
    val carrier: String
        get() = telephony()?.networkOperatorName ?: ""

    /** The operator's MCC and MNC as "310-005", null when unknown. */
    val mccmnc: String?
        get() {
            val operator = telephony()?.networkOperator
            // The first three digits are the MCC and the rest the MNC, so "310005" becomes
            // "310-005"; a value under four characters gives null.
            if (operator == null || operator.length < 4) return null
            return operator.substring(0, 3) + "-" + operator.substring(3)
        }

    /** 1 when the app permits no cleartext traffic, so creatives must be served over HTTPS. */
    val secure: Int
        get() = if (NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted) 0 else 1

    /**
     * Appends the package name to the store's details address, and gives null before an
     * application is attached.
     */
    val storeUrl: String?
        get() = contexts.getApplication()?.let {
            "https://play.google.com/store/apps/details?id=" + it.packageName
        }

    val appName: String?
        get() {
            val context = contexts.getApplication() ?: return null
            // The manifest label is resolved through the package manager on every read.
            return context.applicationInfo.loadLabel(context.packageManager).toString()
        }

    /** The app's version name, empty when unknown. */
    val appVersion: String
        get() {
            val context = contexts.getApplication() ?: return ""
            return try {
                // A package that cannot be found and a null versionName both end as an empty
                // string.
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            } catch (e: Exception) {
                ""
            }
        }

    /** The package of the store that installed the app, null when unknown (e.g. sideloaded). */
    val installerPackage: String?
        get() = try {
            val context = contexts.getApplication()
            val packageManager = context?.packageManager
            if (context == null || packageManager == null) null
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From API 30 the install source info is read; older devices use the deprecated
                // getInstallerPackageName.
                packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (e: Exception) {
            // Any failure of the lookup, such as an unknown package, reads as unknown.
            null
        }

    /**
     * The id CAS.settings.testDeviceIDs takes to get test ads on this device: the MD5 of its
     * ANDROID_ID in upper-case hex; null until attach, or when the device has no id.
     */
    @Volatile
    var testDeviceId: String? = null
        /**
         * Only attach writes it.
         */
        private set

    fun attach(context: Context) {
        // Without an ANDROID_ID the method returns and any earlier value stays.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: return
        // toByteArray encodes UTF-8, and each of the 16 digest bytes becomes two upper-case hex
        // digits, so the id is always 32 characters.
        testDeviceId = MessageDigest.getInstance("MD5").digest(androidId.toByteArray())
            .joinToString("") { "%02X".format(it) }
    }

    /**
     * Null when no application is attached or the service cannot be cast; carrier and mccmnc then
     * give empty and null.
     */
    private fun telephony(): TelephonyManager? =
        contexts.getApplication()?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
}
