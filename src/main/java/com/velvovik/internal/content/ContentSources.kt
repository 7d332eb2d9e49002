package com.velvovik.internal.content

/**
 * The name of the network the request's unit loads from (empty without a unit). A name starting
 * with "Core" marks a unit served through a mediation network by the SDK's own mediation.
 */
fun BaseAdContent.getSourceName(): String = mediationUnit?.source?.name ?: ""

/** The source name under the name the LevelPlay bridge uses. */
fun BaseAdContent.getNetworkName(): String = getSourceName()
