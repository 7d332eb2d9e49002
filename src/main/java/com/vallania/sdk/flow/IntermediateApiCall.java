/*
 * An immutable pair of an API name and whether it runs asynchronously, taken from one
 * intermediate-state entry.
 */
package com.vallania.sdk.flow;

/**
 * One API of an "IntermediateState" entry of a scene config.
 */
public final class IntermediateApiCall {
    public final String api;
    public final boolean async;

    public IntermediateApiCall(String api, boolean async) {
        this.api = api;
        this.async = async;
    }
}
