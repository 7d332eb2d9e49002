package com.velvovik.mediation.core

/** A request for a full-screen ad of that format, as an adapter receives it. */
interface MediationAppOpenAdRequest : MediationScreenAdRequest
