package com.velvovik.sdk.nativead

/** The native loader's callback under the name the SDK's own classes use. */
typealias NativeAdCallback = d
