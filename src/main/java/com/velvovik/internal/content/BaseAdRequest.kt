package com.velvovik.internal.content

import com.velvovik.internal.content.nativead.AdLoadRequest

/** A load request under the name some classes use. */
typealias BaseAdRequest = AdLoadRequest
