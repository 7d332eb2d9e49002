package com.velvovik.mediation.core

/** An ad that loads itself for the request on the UI thread, under the name the AppLovin ads use. */
typealias MediationAdCallbacks = AdLoadable
