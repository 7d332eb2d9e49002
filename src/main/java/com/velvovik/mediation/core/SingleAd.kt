/*
 * Records whether a one-at-a-time ad has been released, which frees its unit.
 */
package com.velvovik.mediation.core

/**
 * An ad a network can show only once at a time: its unit keeps it until it is released and skips
 * loading another meanwhile.
 */
interface SingleAd : MediationAd {
    var isReleased: Boolean
}
