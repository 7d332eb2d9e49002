package com.velvovik.internal.services

import android.app.Application

/** The application as the SDK's context, null before a manager is built. */
class ApplicationContext(@JvmField val context: Application?)
