/*
 * Getters only: an implementation hands out its own root layout, renderer, layer API bridge and
 * click marker, and this interface holds no state.
 */
package com.vallania.sdk.flow.components.endcard;

import android.widget.FrameLayout;

import com.vallania.sdk.flow.components.BaseFullscreenContainer;

/**
 * A container that can hold the mini end card: the root it goes in, the renderer that draws it,
 * the API bridge of its layers and the handler of its clicks.
 */
public interface EndCardHost {
    FrameLayout getRootLayout();

    EndCardRenderer getRenderer();

    BaseFullscreenContainer.ContainerCallback getContainerCallback();

    EndCardMarker getEndCardMarker();
}
