/*
 * Single-method callback for player taps, so a lambda can implement it.
 */
package com.vallania.sdk.flow.components.helper;

/**
 * Told of a tap on the player.
 */
public interface TapCallback {
    void onPlayerTap(boolean isDown);
}
