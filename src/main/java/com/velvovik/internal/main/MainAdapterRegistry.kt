package com.velvovik.internal.main

/** The registry of main adapters under the name some classes use. */
typealias MainAdapterRegistry = AdapterRegistry
