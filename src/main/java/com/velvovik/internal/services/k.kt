/*
 * Gives static access through the companion. Because the constructor is private, b is the only k
 * instance. m is one NativeImageLoader made when the companion loads, and e() asks AppServices on
 * every call.
 */
package com.velvovik.internal.services

/** The SDK's services under the R8 names the merged helper classes use. */
class k private constructor() {
    companion object {
        /** The services, as the owner of the SDK's own log lines. */
        @JvmField
        val b = k()

        /** The loader of native ad images. */
        @JvmField
        val m = NativeImageLoader()

        /** Whether the SDK's debug reports are on. */
        @JvmStatic
        fun e(): Boolean = AppServices.isDebugMode()
    }
}
