/*
 * Iterates the config's units whose source code matches one format code. It looks one unit ahead,
 * so hasNext only checks whether a match is held.
 */
package com.velvovik.internal.content

import com.velvovik.internal.main.MainConfig
import com.velvovik.internal.mediation.MediationUnit

internal class MediationUnitIterator(
    private val unitSet: MainConfig?,
    private val formatCode: Int
) : Iterator<MediationUnit> {

    private var nextUnit: MediationUnit? = null
    private var index = 0

    init {
        // Finds the first match up front. A null config leaves nothing, so hasNext is false.
        advance()
    }

    // Moves to the next unit of the format that has a positive weight in any weight list
    private fun advance() {
        nextUnit = null

        unitSet ?: return

        while (index < unitSet.units.size) {
            val currentUnit = unitSet.units[index]
            index++

            if (currentUnit.source.code != formatCode) continue
            for (weight in unitSet.weights) {
                // index was already advanced, so index - 1 is the current unit's position. Null
                // weight lists and lists too short for that position are skipped.
                if (weight != null && (weight.getOrNull(index - 1) ?: continue) > 0.0f) {
                    nextUnit = currentUnit
                    return
                }
            }
        }
    }

    override fun hasNext(): Boolean {
        return nextUnit != null
    }

    override fun next(): MediationUnit {
        val old = nextUnit!!
        advance()
        return old
    }

}
