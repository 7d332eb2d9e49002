/*
 * Implementers store one value through getRequestInfo and setRequestInfo. The bridge accessors are
 * defaults that delegate to those two methods, so both names always read and write the same value.
 */
package com.velvovik.adapters.google.core;

import androidx.annotation.Nullable;

/**
 * A Google load listener that may serve the SDK's own mediation through CASBridge: it holds the
 * bridge of that load (null when the load is not one). Some classes read it as the bridge.
 */
public interface AdLoader {
    @Nullable
    AdLoadBridge getRequestInfo();

    void setRequestInfo(@Nullable AdLoadBridge info);

    @Nullable
    default AdLoadBridge getBridge() {
        return getRequestInfo();
    }

    default void setBridge(@Nullable AdLoadBridge bridge) {
        setRequestInfo(bridge);
    }
}
