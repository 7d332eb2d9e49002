package com.velvovik.mediation.core

import com.velvovik.internal.content.InitializingAdContent

/** The initialization of an adapter under the name the adapters use. */
typealias InitRequest = InitializingAdContent
