/*
 * A two-outcome callback: onSuccess carries no data, and onError carries a ComponentError.
 */
package com.vallania.sdk.base.common;

import com.vallania.sdk.flow.model.ComponentError;

/**
 * Outcome of SDK initialization, told once on the main thread.
 */
public interface SDKInitCallback {
    void onSuccess();

    void onError(ComponentError error);
}
