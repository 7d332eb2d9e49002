package com.velvovik.internal.mediation

/** The states of a network (AdapterSource.f) under the names some classes use. */
object i {
    /** Disabled. */
    @JvmField
    val c = AdapterSource.STATE_DISABLED
}
