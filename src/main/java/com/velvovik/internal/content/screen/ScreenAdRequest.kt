package com.velvovik.internal.content.screen

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.sdk.AdFormat

/** A load request for a full-screen format (interstitial, rewarded, app open). */
open class ScreenAdRequest(format: AdFormat, casId: String) : AdLoadRequest(format, casId)
