package com.velvovik.mediation.core

/**
 * A request that asks the network only to prepare an ad (its content loads when the request is
 * handed on); a banner adapter then preloads instead of loading.
 */
interface PreloadRequest : AdContext
