/*
 * Process-wide, thread-safe state for ad activities: a shared id counter, a map from broadcast id
 * to live activity, and the most recent id.
 */
package com.vallania.sdk.flow.components;

import android.app.Activity;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The full-screen ad activities alive, by the broadcast id their show gave them.
 */
public abstract class AdActivityRegistry {
    public static final AtomicLong idCounter = new AtomicLong();
    public static final ConcurrentHashMap<Long, Activity> activities = new ConcurrentHashMap<>();
    /** The id of the ad activity created last. */
    public static volatile long lastId = -1L;
}
