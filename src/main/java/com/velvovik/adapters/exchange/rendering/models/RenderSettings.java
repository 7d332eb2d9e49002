/*
 * A plain mutable settings holder. Fields start at Java defaults: colour 0, sound button hidden,
 * not muted, and no dialog.
 */
package com.velvovik.adapters.exchange.rendering.models;

/**
 * How a full-screen creative is shown: the colour behind it, its sound button and sound, and
 * whether it is shown in a dialog.
 */
public class RenderSettings {
    public int backgroundColor;
    public boolean isSoundButtonVisible;
    public boolean isMuted;
    public boolean useDialog;
}
