/*
 * Keeps a concurrent map from each descriptor to its own map of cached values, which lookup reads
 * two levels deep.
 */
package app.state

import descriptors.ElementDescriptor
import java.util.concurrent.ConcurrentHashMap

/** Values cached per descriptor, looked up by key. */
class DescriptorCache(variant: Int) {
    @JvmField
    val cache: ConcurrentHashMap<ElementDescriptor, MutableMap<CacheKey, Any?>> = when (variant) {
        1 -> ConcurrentHashMap()
        else -> ConcurrentHashMap(16)
    }

    /**
     * Returns null when the descriptor has no map, when the key is absent, or when the key maps to
     * null.
     */
    fun lookup(descriptor: ElementDescriptor, key: CacheKey): Any? = cache[descriptor]?.get(key)
}
