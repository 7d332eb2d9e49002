/*
 * Exposes the invalid adapter as StubAdapter; both names hold the same object.
 */
package com.velvovik.internal.mediation

/** The adapter of a network that is not integrated, under the names some classes use. */
internal object MediationStatus {
    @JvmField
    val StubAdapter = InvalidAdapter
}
