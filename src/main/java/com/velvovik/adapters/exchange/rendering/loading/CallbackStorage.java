package com.velvovik.adapters.exchange.rendering.loading;

import androidx.annotation.NonNull;

import com.velvovik.adapters.exchange.api.rendering.CallbackRouter;

/**
 * Holds the router that a loader's callbacks go to.
 */
public class CallbackStorage {
    @NonNull
    public final CallbackRouter router;

    public CallbackStorage(@NonNull CallbackRouter router) {
        this.router = router;
    }
}
