/*
 * Sorts integration report entries by name ignoring case, with nulls after every entry; mode 1
 * first sorts by status byte.
 */
package com.velvovik.internal.integration

/**
 * Orders report entries: mode 0 by network name, mode 1 by configuration status and then name.
 * Null entries go last.
 */
class IntegrationComparator(private val mode: Int) : Comparator<IntegrationEntry?> {
    override fun compare(a: IntegrationEntry?, b: IntegrationEntry?): Int {
        if (a == null || b == null) return if (a == null) (if (b == null) 0 else 1) else -1
        // Any mode but 1 skips this and sorts by name alone; statuses compare ascending, so status
        // 1 sorts before 7.
        if (mode == 1) {
            val byState = a.stateInfo.status.compareTo(b.stateInfo.status)
            if (byState != 0) return byState
        }
        return a.name.compareTo(b.name, ignoreCase = true)
    }
}
