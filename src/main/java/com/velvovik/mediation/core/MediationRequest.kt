package com.velvovik.mediation.core

import com.velvovik.internal.content.nativead.AdLoadRequest

/** A load request as the adapters' loaders and bid fetches receive it. */
typealias MediationRequest = AdLoadRequest
