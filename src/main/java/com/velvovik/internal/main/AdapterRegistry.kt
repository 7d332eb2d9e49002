/*
 * Keeps one MainAdAdapter per CAS ID, plus settings every manager shares. getOrCreate is the only
 * path that adds an adapter, so find and its aliases return null for a CAS ID until a manager or
 * load has created one. The getOrCreate aliases also create, while the find aliases never do.
 */
package com.velvovik.internal.main

import com.velvovik.internal.mediation.AdapterSource
import com.velvovik.internal.mediation.MediationUnit

/**
 * The main adapter (the SDK's own mediation) of each CAS ID, made by the first manager or load
 * that needs it. The SDK reads the registry under several names (MainRegistry,
 * MainAdapterRegistry, ManagerRegistry) and its lookups under several names.
 */
object AdapterRegistry {
    /**
     * Every read and write locks this map, so two threads asking for the same CAS ID get the same
     * adapter.
     */
    private val adapters = HashMap<String, MainAdAdapter>()

    /** The unit of the SDK's own mediation: a request loads from it until it is initialized. */
    @JvmField
    val mainUnit = MediationUnit(AdapterSource.i_2[33]!!, "Main")

    /** The CAS ID of the last manager built. */
    @Volatile
    @JvmField
    var casId = ""

    /** The CAS ID whose configuration chose a Core unit last. */
    @Volatile
    @JvmField
    var coreCasId: String? = null

    /** Medium rectangles load with the banner unit ids of their networks. */
    @Volatile
    @JvmField
    var mrecDisabled = false

    val mainAdapter: MediationUnit
        get() = mainUnit

    fun find(casId: String): MainAdAdapter? = synchronized(adapters) { adapters[casId] }

    fun getOrCreate(casId: String): MainAdAdapter = synchronized(adapters) {
        adapters.getOrPut(casId) { MainAdAdapter(casId) }
    }

    fun findAdapter(casId: String): MainAdAdapter? = find(casId)

    fun findAdapterMediation(casId: String): MainAdAdapter? = find(casId)

    fun getAdapter(casId: String): MainAdAdapter? = find(casId)

    fun getInternal(casId: String): MainAdAdapter = getOrCreate(casId)
}
