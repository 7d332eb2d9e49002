package com.velvovik.adapters.exchange.rendering.sdk.calendar;

/**
 * Receives the events of a creative's view.
 */
public interface CreativeEventHandler {
}
