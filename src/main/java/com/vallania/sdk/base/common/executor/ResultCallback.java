/*
 * Receives one untyped result object; implementations cast it to the type they expect.
 */
package com.vallania.sdk.base.common.executor;

/**
 * Gets the value a ThreadSwitcher computed, on the main thread.
 */
public interface ResultCallback {
    void onResult(Object result);
}
