package com.velvovik.mediation.core

/** The request a load result is reported for. */
interface AdContext
