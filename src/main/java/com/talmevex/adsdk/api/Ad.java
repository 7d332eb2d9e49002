package com.talmevex.adsdk.api;

/**
 * An ad the app loads and shows.
 */
public interface Ad {
}
