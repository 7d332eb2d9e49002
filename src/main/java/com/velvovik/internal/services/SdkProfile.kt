package com.velvovik.internal.services

/**
 * How the remote configuration tunes revenue reporting: flag 0x200 turns on the CPM multiplier
 * applied to the revenue reported for an impression.
 */
class SdkProfile(@JvmField val flags: Int, @JvmField val cpmMultiplier: Float)
