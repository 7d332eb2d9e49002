/*
 * Extras container that also carries the mediation unit's label, mediation name and source
 * network.
 */
package com.velvovik.internal.content

import com.velvovik.internal.mediation.MediationNetwork
import java.util.HashMap

class LabeledMediationData(data: HashMap<String, Any?>?,
                           val unitLabel: String,
                           val mediation: String,
                           val source: MediationNetwork) : AbstractExtras(data) {

    fun getLabel(): String {
        return unitLabel
    }

}
