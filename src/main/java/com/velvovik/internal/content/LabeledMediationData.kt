package com.velvovik.internal.content

import com.velvovik.internal.mediation.MediationNetwork
import java.util.HashMap

/**
 * Extras for a mediation unit; getLabel returns unitLabel instead of reading it from the data map.
 */
class LabeledMediationData(data: HashMap<*, *>,
                           val unitLabel: String,
                           val mediation: String,
                           val source: MediationNetwork) : AbstractExtras(data) {

    override fun getLabel(): String {
        return unitLabel
    }

}
