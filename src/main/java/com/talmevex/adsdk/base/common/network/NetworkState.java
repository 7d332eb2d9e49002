/*
 * Keeps the last known connection type, written directly by other code, and answers whether the
 * device is offline.
 */
package com.talmevex.adsdk.base.common.network;

/**
 * The last known connection type: -1 unknown, 0 none, above 0 connected.
 */
public final class NetworkState {
    /**
     * Public and volatile so any thread can update it and others see the change.
     */
    public static volatile int type = -1;

    private NetworkState() {
    }

    /**
     * Only a known absence of connection counts as offline.
     */
    public static boolean isOffline() {
        return type == 0;
    }
}
