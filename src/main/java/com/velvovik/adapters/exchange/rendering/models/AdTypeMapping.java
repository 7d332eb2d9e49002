/*
 * Holds only static data, and the private constructor keeps the class from being instantiated.
 */
package com.velvovik.adapters.exchange.rendering.models;

/**
 * Which view an ad type is shown in, by the type's ordinal: 1 a banner web view, 2 an
 * interstitial web view, 3 a video view.
 */
public final class AdTypeMapping {
    public static final int[] ordinals = {1, 2, 3};

    private AdTypeMapping() {
    }
}
