package com.talmevex.adsdk.inner.mraid;

/**
 * Told of the MRAID requests a creative makes.
 */
public interface MraidListener {
}
