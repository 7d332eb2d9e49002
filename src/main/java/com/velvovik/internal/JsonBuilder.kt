package com.velvovik.internal

/** The writer of an analytics event under the name some classes use. */
typealias JsonBuilder = JsonWriter
