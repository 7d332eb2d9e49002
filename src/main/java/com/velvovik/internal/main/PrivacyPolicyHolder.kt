/*
 * Gives privacy holders two entry points for the same step. Neither default does any work of its
 * own, so a holder must override at least one of them.
 */
package com.velvovik.internal.main

import com.velvovik.internal.services.ServiceHolder

/**
 * Takes what the configuration of a CAS ID says about privacy once it is known. Holders name the
 * call applyServerPolicy or applyRemoteConfig; each overrides one and the other leads to it.
 */
interface PrivacyPolicyHolder {
    fun applyServerPolicy(services: ServiceHolder) {
        applyRemoteConfig(services)
    }

    fun applyRemoteConfig(services: ServiceHolder) {
        applyServerPolicy(services)
    }
}
