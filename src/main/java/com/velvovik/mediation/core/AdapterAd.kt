package com.velvovik.mediation.core

/** A network adapter's ad (BaseAd2), under the name the AppLovin helper uses. */
typealias AdapterAd = BaseAd2
