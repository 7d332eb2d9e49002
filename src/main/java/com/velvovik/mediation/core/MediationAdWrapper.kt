package com.velvovik.mediation.core

/**
 * A loaded ad that stands for another (e.g. the content of a bid that is still to load): a
 * managed content does not bind it and hands its load on as it came.
 */
interface MediationAdWrapper : MediationAd
