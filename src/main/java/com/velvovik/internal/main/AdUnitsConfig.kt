package com.velvovik.internal.main

/** The mediation configuration, read for its units and their CPMs. */
typealias AdUnitsConfig = MainConfig
