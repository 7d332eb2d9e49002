package com.velvovik.mediation.core

import com.velvovik.internal.content.InitializingAdContent

/** The initialization of an adapter under the name some classes use. */
typealias AdapterInitRequest = InitializingAdContent
