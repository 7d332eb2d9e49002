/*
 * Describes one ad network and creates its adapter by reflection on demand. The companion keeps
 * the known networks, built once from AdNetwork display names, and a lock-guarded registry that
 * starts as a copy of them; id lookups fall back to UNDEFINED. obtainAdapter makes at most one
 * adapter per source and tags its settings with the source id. It falls back to the invalid
 * adapter when the source is disabled or the class cannot be made. Every settings accessor goes
 * through it with creation on.
 */
package com.velvovik.internal.mediation

import com.cleversolutions.ads.AdNetwork
import com.velvovik.internal.content.InitializingAdContent
import com.velvovik.mediation.core.MediationAdapter

/**
 * A network a unit loads from: its id, the family it belongs to (networkId: the id itself for a
 * known network, 30 for the DSP exchange, 32 for a custom network) and its adapter, created by
 * class name on first use. A network whose adapter class is not in the app gets the invalid
 * adapter, so its units fail as not integrated.
 *
 * The SDK reads a source under several names: MediationNetwork, MediationSource and g, with
 * c_3 for the name, d for the adapter class name, f for the state, h for the registry of
 * networks by id, i_2 for the known networks, j for the undefined source and g_3 for the lock.
 */
class AdapterSource(
    networkId: Int,
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField var displayName: String?,
    adapterClassName: String?
) {
    /** The family of the network: its own id when known, 30 DSP exchange, 32 custom. */
    @JvmField
    val networkId: Int = networkId

    /** The adapter class loaded by reflection (by name for a known or custom network), or null. */
    @JvmField
    val d: String? = adapterClassName ?: if (networkId == id && id in 0..33 || networkId == 32) {
        "com.velvovik.adapters." + name + "Adapter"
    } else null

    /** STATE_ENABLED or STATE_DISABLED (disabled by the app or the remote configuration). */
    @Volatile
    @JvmField
    var f: Int = STATE_ENABLED

    /** The adapter version the remote configuration requires, empty when it requires none. */
    @JvmField
    var version: String = ""

    /**
     * Written once under this source's monitor and read without locking, which is why it is
     * volatile.
     */
    @Volatile
    private var createdAdapter: MediationAdapter? = null

    val code: Int
        get() = networkId

    val c_3: String
        get() = name

    val sourceName: String
        get() = name

    val defaultName: String
        get() = name

    val networkName: String?
        get() = displayName

    /** The adapter version required, null when none is (read by the integration report). */
    val requiredAdapterVersion: String?
        get() = version.ifEmpty { null }

    /** The adapter class to load, empty for a network without one. */
    fun getAdapterClassName(): String = d ?: ""

    /**
     * Only STATE_ENABLED counts as enabled, and obtainAdapter relies on this check before creating
     * anything.
     */
    fun b(): Boolean = f == STATE_ENABLED

    fun isEnabled(): Boolean = b()

    /**
     * The network's adapter; with create it is made on first use. A network whose adapter class
     * is missing, or that is disabled, answers with the invalid adapter.
     */
    fun obtainAdapter(create: Boolean): MediationAdapter {
        // An adapter already made is returned even when create is false or the source has since
        // been disabled.
        createdAdapter?.let { return it }
        // Without create, or while the source is disabled, nothing is made and the invalid adapter
        // answers.
        if (!create || !b()) return InvalidAdapter
        val className = d ?: return InvalidAdapter
        synchronized(this) {
            // Checked again under the lock, so two threads racing here make only one adapter.
            createdAdapter?.let { return it }
            val created = try {
                // The class needs an accessible no-argument constructor and must extend
                // MediationAdapter; any failure, including the cast, lands in the catch.
                Class.forName(className).getDeclaredConstructor().newInstance() as MediationAdapter
            } catch (e: Throwable) {
                com.bumptech.glide.c.d(InvalidAdapter, "$name adapter not found: $className", 3)
                // The failure is not stored, so a later call with create tries the class again.
                return InvalidAdapter
            }
            // The new adapter's settings get this source's id before the adapter is published.
            created.config.adapterType = id
            createdAdapter = created
            return created
        }
    }

    fun getAdapter(create: Boolean): MediationAdapter = obtainAdapter(create)

    /** The network's adapter once made, else null. */
    val adapter: MediationAdapter?
        get() = createdAdapter

    fun resolveAdapter(create: Boolean): MediationAdapter = obtainAdapter(create)

    /** The network's settings: those of its adapter's initialization. */
    fun getConfig(): InitializingAdContent = obtainAdapter(true).config

    /** The adapter's settings, read as the settings of a won bid's load. */
    val loadSettings: InitializingAdContent
        get() = getConfig()

    fun requireProfile(): InitializingAdContent = getConfig()

    fun getOptions(): InitializingAdContent = getConfig()

    /**
     * Prefers displayName when it is set.
     */
    override fun toString(): String = displayName ?: name

    companion object {
        const val STATE_ENABLED = 1
        const val STATE_DISABLED = 3

        /** Guards the registry. */
        @JvmField
        val lock = Any()

        /** The networks the SDK knows, by id (0..33); ids without a network are null. */
        @JvmField
        val i_2: List<AdapterSource?> = List(34) { id ->
            val name = AdNetwork.getDisplayName(id)
            // Ids whose display name is Custom get no entry, so lookups for them fall through to
            // the registry or UNDEFINED.
            if (name == "Custom") null else AdapterSource(id, id, name, null, null)
        }

        /** The known networks, under the name the integration report reads. */
        @JvmField
        val knownNetworks: List<AdapterSource?> = i_2

        /** The networks by id, known ones and those the remote configuration adds. */
        @JvmField
        val registry: MutableList<AdapterSource?> = ArrayList(i_2)

        /** The source of units whose network is not known. */
        @JvmField
        val UNDEFINED = AdapterSource(32, -1, "Undefined", null, null)

        /** The DSP exchange, source of ids 14, 44 and 53. */
        @JvmField
        val exchangeSource: AdapterSource = i_2[30]!!

        /** The SDK's own mediation, source of ids 29 and 77. */
        @JvmField
        val nativeSource: AdapterSource = i_2[33]!!

        @JvmField
        val g_3 = lock

        /** Every network by id, read as the entries of the mediation. */
        @JvmField
        val allEntries = registry

        @JvmField
        val h = registry

        @JvmField
        val j = UNDEFINED

        @JvmStatic
        fun getSourceOrUndefined(id: Int): AdapterSource {
            // Reads the registry for every id, including 0..33; an out-of-range id or an empty
            // slot gives UNDEFINED.
            return synchronized(lock) { registry.getOrNull(id) } ?: UNDEFINED
        }

        /** A known network by id, one the configuration added for ids above 33, else UNDEFINED. */
        @JvmStatic
        fun getAdapterById(id: Int): AdapterSource {
            // i_2 is read without the lock, since nothing here writes to it.
            i_2.getOrNull(id)?.let { return it }
            // An id up to 33 with no known network, or any negative id such as -1, stops here as
            // UNDEFINED without touching the registry.
            if (id <= 33) return UNDEFINED
            return synchronized(lock) { registry.getOrNull(id) } ?: UNDEFINED
        }

        @JvmStatic
        fun obtainById(id: Int): AdapterSource = getAdapterById(id)

        /** The network whose name or adapter class name is the name, null when none is. */
        @JvmStatic
        fun findAdapterByName(name: String): AdapterSource? = synchronized(lock) {
            // Returns the first match in id order, comparing against both the network name and the
            // adapter class name.
            registry.firstOrNull { it != null && (it.name == name || it.d == name) }
        }
    }
}
