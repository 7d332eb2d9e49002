package com.velvovik.mediation.core

/** A request for an ad shown in a view the app places, as an adapter receives it. */
interface MediationBannerAdRequest : AdContext
