/*
 * Shares a unit's label and the app's details with the network, and adds a log tag through
 * Loggable.
 */
package com.velvovik.mediation.core

import com.velvovik.internal.services.AppInfo
import com.velvovik.mediation.Loggable

/** What a request or an adapter's initialization tells the network about its unit and the app. */
interface MediationUnitInfo : Loggable {
    /** The label of the unit, empty without one. */
    val label: String

    fun getAppInfo(): AppInfo
}
