/*
 * Two values; StyleConfig looks up their lowercase names, "portrait" and "landscape", as JSON
 * keys.
 */
package com.vallania.sdk.flow.components.video.template.style.model;

/**
 * The screen orientation a set of component styles is for.
 */
public enum Orientation {
    PORTRAIT,
    LANDSCAPE
}
