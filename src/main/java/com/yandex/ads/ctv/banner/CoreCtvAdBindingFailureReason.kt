/*
 * Lists the causes a bind can fail for, each with a default message, and turns any of them into a
 * CoreCtvAdBindingFailure whose reason is the constant's name.
 */
package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
enum class CoreCtvAdBindingFailureReason(
    private val defaultDetailedMessage: String,
) {
    NOT_LOADED("Cannot bind CTV banner ad before it is loaded"),
    NATIVE_INTEGRATION_FAILED("Native ad integration failed"),
    NATIVE_BIND_FAILED("Failed to bind native ad"),
    DIVKIT_RENDER_FAILED("Failed to render DivKit ad"),
    EMPTY_CONTAINER("Ad container is empty after render"),
    ;

    /**
     * A null detailedMessage falls back to the default, so EMPTY_CONTAINER.toFailure() gives
     * reason "EMPTY_CONTAINER" with "Ad container is empty after render".
     */
    fun toFailure(detailedMessage: String? = null) =
        CoreCtvAdBindingFailure(
            reason = this.name,
            detailedMessage = detailedMessage ?: this.defaultDetailedMessage,
        )
}
