package com.velvovik.adapters.ironsource.core

import com.velvovik.internal.content.BaseAdContent

/**
 * The name LevelPlay knows the request's unit by: its label, which starts with "Core" for a unit
 * served by the SDK's own mediation.
 */
internal fun BaseAdContent.getNetworkName(): String = label
