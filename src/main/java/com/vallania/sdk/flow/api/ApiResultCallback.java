/*
 * Chains the three result forms so that an implementer overrides only one. The keyed form drops
 * the name and calls onResult, which calls onApiResult.
 */
package com.vallania.sdk.flow.api;

/**
 * Result of an API provider call. Implementations take whichever form they need: the plain
 * result, or the result with the name of the API that produced it.
 */
public interface ApiResultCallback {
    default void onResult(Object result) {
        onApiResult(result);
    }

    default void onApiResult(Object result) {
    }

    default void onResult(String method, Object result) {
        onResult(result);
    }
}
