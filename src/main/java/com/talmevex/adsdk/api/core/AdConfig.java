package com.talmevex.adsdk.api.core;

/**
 * The served settings an ad is rendered with.
 */
public interface AdConfig {
}
