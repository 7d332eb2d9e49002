package com.velvovik.mediation.core

/** An ad's extras under the name the ad classes use. */
typealias MediationExtras = AdExtras
