package com.velvovik.sdk.nativead

/** A loaded native ad under the name the SDK's own classes use. */
typealias NativeAdContent = c
