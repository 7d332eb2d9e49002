/*
 * EndCardRenderer.render calls onShown after the card is added and styled.
 */
package com.vallania.sdk.flow.components.endcard;

/**
 * Told when the mini end card is on screen.
 */
public interface AdEventListener {
    void onShown();
}
