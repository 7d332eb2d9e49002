package com.velvovik.adapters.exchange.rendering.models;

/**
 * How a full-screen creative is shown: the colour behind it and its sound button and sound.
 */
public class RenderSettings {
    public int backgroundColor;
    public boolean isSoundButtonVisible;
    public boolean isMuted;
}
