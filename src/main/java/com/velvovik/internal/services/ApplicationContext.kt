package com.velvovik.internal.services

import android.app.Activity
import android.app.Application

/** The application as the SDK's context, null before a manager is built. */
class ApplicationContext(@JvmField val context: Application?) {
    /** The application; reading it before a manager is built is an error. */
    val application: Application
        get() = context ?: throw IllegalStateException("CAS is not initialized with a context")

    /** The activity in front, null when none is resumed. */
    val activity: Activity?
        get() = AppServices.contextService.findActivity()
}
