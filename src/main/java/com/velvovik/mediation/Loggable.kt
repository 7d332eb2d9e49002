/*
 * A single-property contract; each implementer picks its own tag.
 */
package com.velvovik.mediation

/**
 * Something that writes to the SDK log: its messages are prefixed with its tag.
 */
interface Loggable {
    val logTag: String
}
