package com.velvovik.mediation

import com.velvovik.mediation.core.MediationAd

/** A native ad a network loaded: the app lays out its assets itself. */
abstract class MediationNativeAd : MediationAd
