package com.velvovik.adapters.ironsource.core

/** The LevelPlay loads by unit id (the Core bridges) under the name the LevelPlay adapters use. */
typealias LevelPlayRequestRegistry = IronSourceAdapters
