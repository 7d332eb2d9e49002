/*
 * Holds a lazily filled map of ad extras whose keys are lowercased, with one lock guarding every
 * read and write. When the map is still null, reads and writes first call the overridable
 * loadExtras hook, and a write creates an empty map if the hook left it null. The typed getters
 * all go through getExtra: getInt converts numbers and numeric strings, and getBoolean builds on
 * getInt.
 */
package com.velvovik.internal.content

import com.velvovik.mediation.core.AdExtras

abstract class AbstractExtras(var extras: HashMap<String, Any?>?) : AdExtras {

    val lock = Any()

    /**
     * The key is lowercased so that getExtra, which also lowercases, matches it whatever its case.
     * A null value removes the key rather than storing null, and a removal never triggers
     * loadExtras.
     */
    fun putExtra(value: Any?, key: String) {
        val keyLow = key.lowercase()

        synchronized(lock) {
            if (value == null) {
                extras?.remove(keyLow)
            } else {
                var target = extras
                if (target == null) {
                    loadExtras()
                    target = extras
                }
                if (target == null) {
                    target = HashMap()
                    extras = target
                }
                target[keyLow] = value
            }
        }
    }

    open fun loadExtras() {

    }

    /**
     * Uses -1 as a sentinel, so a missing or non-numeric value gives null, and so does any
     * negative number. Zero is false and any positive value is true, e.g. "2.7" becomes 2 and then
     * true.
     */
    fun getBoolean(key: String): Boolean? {
        val result = getInt(-1, key)
        if (result < 0) return null
        return result != 0
    }

    override fun getKeys(): Set<String> {
        synchronized(lock) {
            var target = extras
            if (target == null) {
                loadExtras()
                target = extras
            }

            // toSet returns a new set, so the caller's copy is not changed by later writes.
            return target?.keys?.toSet() ?: return emptySet()
        }
    }

    override fun getExtra(key: String): Any? {
        synchronized(lock) {
            var target = extras
            if (target == null) {
                loadExtras()
                target = extras
            }

            return target?.get(key.lowercase())
        }
    }

    fun getInt(defaultValue: Int, key: String): Int {
        // Strings are parsed as doubles and then truncated, e.g. "3.9" becomes 3; an unparsable
        // string falls back to defaultValue.
        return when (val value = getExtra(key)) {
            is Number -> value.toInt()
            is String -> value.toDoubleOrNull()?.toInt() ?: defaultValue
            else -> defaultValue
        }
    }

    fun getString(key: String): String? {
        return getExtra(key)?.toString()
    }
}
