package com.velvovik.internal.main

/** The mediation configuration under the name some classes use. */
typealias MainAdConfig = MainConfig
