/*
 * A read-only contract: callers list the keys, then fetch each value, which may be null.
 */
package com.velvovik.mediation.core

/** Named settings and values carried with a unit, a request or an ad; keys ignore case. */
interface AdExtras {
    fun getKeys(): Set<String>

    fun getExtra(key: String): Any?
}
