/*
 * A single-method sink that receives one EventRecord at a time.
 */
package com.talmevex.adsdk.inner.report.event;

/**
 * Receives each event the dispatcher lets through.
 */
public interface EventListener2 {
    void onEvent(EventRecord event);
}
