package com.velvovik.mediation

/** Something labelled by the unit it belongs to. */
interface UnitLabelProvider {
    fun getUnitLabel(): String
}
