/*
 * A single mutable weak-reference slot. ref and reference read and write the same backing field,
 * so a swap made through either one is seen by both.
 */
package com.velvovik.adapters.exchange.rendering.loading

import java.lang.ref.WeakReference

/**
 * A weak reference that can be swapped: the SDK keeps listeners, adapters and jobs this way so
 * that holding them never keeps them alive.
 */
class ReferenceHolder(@JvmField var reference: WeakReference<*>?) {
    /** The reference under the name some classes use. */
    var ref: WeakReference<*>?
        get() = reference
        set(value) {
            reference = value
        }
}
