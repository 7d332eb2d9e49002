package com.velvovik.internal.content

import com.velvovik.internal.main.MainConfig

/** The configuration of a CAS ID, read for the values of its settings. */
typealias RemoteSettings = MainConfig
