/*
 * Exposes the invalid adapter under another name; both names hold the same object.
 */
package com.velvovik.internal.mediation

/** The adapter of a network that is not integrated, under the name some classes use. */
internal object AdapterStubs {
    @JvmField
    val notIntegrated = InvalidAdapter
}
