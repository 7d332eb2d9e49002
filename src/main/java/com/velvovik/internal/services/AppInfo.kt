package com.velvovik.internal.services

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest

/** What the SDK tells the networks about the app; the networks read it from the services. */
class AppInfo(private val contextService: AppContextService) {
    /** The publisher's id and name in bid requests; null while the configuration names none. */
    @Volatile
    @JvmField
    var publisherId: String? = null

    @Volatile
    @JvmField
    var publisherName: String? = null

    /** The app's store categories in bid requests; null while the configuration names none. */
    @Volatile
    @JvmField
    var categories: List<String>? = null

    /** The app's label, null when the package manager cannot tell it. */
    val appName: String?
        get() = try {
            val context = contextService.getContext()
            context.applicationInfo.loadLabel(context.packageManager).toString()
        } catch (e: Exception) {
            null
        }

    /** The package of the store that installed the app, null when unknown (e.g. sideloaded). */
    val installerPackage: String?
        get() = try {
            val context = contextService.getContext()
            val packageManager = context.packageManager
            if (Build.VERSION.SDK_INT >= 30) {
                packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (e: Exception) {
            null
        }

    /**
     * The id CAS.settings.testDeviceIDs takes to get test ads on this device: the MD5 of its
     * ANDROID_ID in upper-case hex; null until attach, or when the device has no id.
     */
    @Volatile
    var testDeviceId: String? = null
        private set

    fun attach(context: Context) {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: return
        testDeviceId = MessageDigest.getInstance("MD5").digest(androidId.toByteArray())
            .joinToString("") { "%02X".format(it) }
    }
}
