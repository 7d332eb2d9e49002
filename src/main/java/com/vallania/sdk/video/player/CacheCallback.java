/*
 * Marker interface with no methods. The loader casts it to the concrete callback.
 */
package com.vallania.sdk.video.player;

@SuppressWarnings("all")
public interface CacheCallback {
}
