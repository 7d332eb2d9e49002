package com.velvovik.sdk

/**
 * The timer a managed content may hold for its ad's time on screen. The managed contents keep
 * their impression state in ContentAd, so nothing sets one yet.
 */
class AdTimer
