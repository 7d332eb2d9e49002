/*
 * Forwards id lookups to AdapterSource, and instance returns this same object.
 */
package com.velvovik.internal.mediation

/** The networks the SDK mediates, looked up by id, under the name some classes use. */
object MediationSettings {
    val instance: MediationSettings
        get() = this

    fun getAdapterById(id: Int): AdapterSource = AdapterSource.getAdapterById(id)
}
