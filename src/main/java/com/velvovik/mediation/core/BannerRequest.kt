package com.velvovik.mediation.core

/** A request that carries an ad size (banner and native formats). */
interface BannerRequest : AdContext
