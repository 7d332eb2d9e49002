package com.velvovik.internal.main

/** Names the SDK's own mediation loads under. */
object MainConstants {
    /** The CAS ID a load of the SDK's own mediation uses: that of the last manager built. */
    val defaultName: String
        get() = AdapterRegistry.casId
}
