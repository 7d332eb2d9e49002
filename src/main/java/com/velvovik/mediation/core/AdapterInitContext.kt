package com.velvovik.mediation.core

import android.app.Application
import com.velvovik.internal.services.AppServices

/** What an adapter is initialized with (InitializingAdContent). */
interface AdapterInitContext {
    /** The application the network's SDK is initialized for. */
    val application: Application
        get() = AppServices.application
}
