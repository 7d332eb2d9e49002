/*
 * A plain data holder: b stays null until a caller fills it.
 */
package com.velvovik.adapters.exchange.rendering.models.internal;

import androidx.annotation.Nullable;

/**
 * An MRAID expand command of a creative: b the URL of the creative to show expanded, null to
 * expand the one shown.
 */
public class a_2 {
    @Nullable
    public String b;
}
