package com.velvovik.internal.content

/** The extras of an ad with the unit label, mediation name and network, under the name the AppLovin helper uses. */
typealias AdExtras = LabeledMediationData
