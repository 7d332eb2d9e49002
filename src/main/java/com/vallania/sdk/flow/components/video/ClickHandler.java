package com.vallania.sdk.flow.components.video;

/**
 * Handles the clicks a video container's click popup passes on; containers without a popup
 * take none.
 */
public interface ClickHandler {
}
