package com.velvovik.sdk.nativead

/** The star rating asset view under the name the SDK's own classes use. */
typealias StarRatingView = CASStarRatingView
