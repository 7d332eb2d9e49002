package com.velvovik.mediation.core

/** A request a network may be asked to bid for. */
interface MediationQueryRequest : AdContext
