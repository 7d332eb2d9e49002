/*
 * Holds a set of event type names and answers whether a given type is in it. The constructor
 * copies the given collection, so later changes to the caller's collection do not affect the
 * answers, and duplicate names collapse into one.
 */
package com.talmevex.adsdk.base.report;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * The report sink's switch list: which event types the server configuration lets through.
 */
public final class MapUtils {
    private final Set<String> acceptedTypes;

    public MapUtils(Collection<String> acceptedTypes) {
        this.acceptedTypes = new HashSet<>(acceptedTypes);
    }

    public boolean accepts(String eventType) {
        return acceptedTypes.contains(eventType);
    }

    @Override
    public String toString() {
        return "MapUtils" + acceptedTypes;
    }
}
