package com.velvovik.mediation.core

/** A request for a full-screen ad, as an adapter receives it. */
interface MediationScreenAdRequest : AdContext
