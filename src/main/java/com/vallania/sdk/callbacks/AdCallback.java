package com.vallania.sdk.callbacks;

/**
 * The listener of a banner ad; it gets the same events as any ad listener.
 */
public interface AdCallback extends AdEventListener {
}
