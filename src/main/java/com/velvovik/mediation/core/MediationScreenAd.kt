package com.velvovik.mediation.core

/** A loaded full-screen ad that is itself what its adapter returns for the request. */
interface MediationScreenAd : FullScreenAd, BindableRequest
