package com.velvovik.internal.services

/** The event services under the name some classes use. */
typealias StatisticsCollector = ServiceRegistry
