package com.velvovik.mediation.core

/** A loaded ad that gives the view it is shown in. */
interface MediationViewProvider : MediationAd
