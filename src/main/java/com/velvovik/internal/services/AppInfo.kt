package com.velvovik.internal.services

import android.content.Context
import android.provider.Settings
import java.security.MessageDigest

/** What the SDK tells the networks about the app; the networks read it from the services. */
class AppInfo {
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
