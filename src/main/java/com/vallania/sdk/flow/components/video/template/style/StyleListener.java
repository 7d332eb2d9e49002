/*
 * One callback, given the id of the component whose visibility changed.
 */
package com.vallania.sdk.flow.components.video.template.style;

/**
 * Told when a styled component's visibility changes.
 */
public interface StyleListener {
    void onComponentVisibilityChanged(String componentId);
}
