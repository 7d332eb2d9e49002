/*
 * Owner is a fun interface, so a lambda can implement it.
 */
package com.bumptech.glide

/** A task that, when n_2 runs it (kind 0), hands itself back to its owner d. */
class p_2(@JvmField val d: Owner) {

    fun interface Owner {
        fun a(task: p_2)
    }
}
