package com.velvovik.internal.services

/** The SDK-wide services under the name some classes use. */
typealias AdServices = AppServices
