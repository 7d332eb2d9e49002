package com.velvovik.sdk.base

/** The main-thread and background runner under the name some of the SDK uses. */
typealias CASHandler = MainThreadRunner
