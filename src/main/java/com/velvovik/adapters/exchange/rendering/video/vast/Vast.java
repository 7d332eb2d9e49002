/*
 * Mutable parse result: version stays null until it is set, and the ads list is created empty and
 * never reassigned, so callers add to it.
 */
package com.velvovik.adapters.exchange.rendering.video.vast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * A VAST document: its version and its ads, in document order.
 */
public class Vast {
    @Nullable
    public String version;
    @NonNull
    public final ArrayList<VastEntry> ads = new ArrayList<>();
}
