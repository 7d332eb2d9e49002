/*
 * Gives static access to one shared NetworkInfo, created when the class loads. instance, INSTANCE
 * and getInstance all return that same object.
 */
package com.vallania.sdk.base.common.metadata;

/**
 * The process-wide device and app facts.
 */
public abstract class DeviceInfo2 {
    public static final NetworkInfo instance = new NetworkInfo();
    public static final NetworkInfo INSTANCE = instance;

    public static NetworkInfo getInstance() {
        return instance;
    }
}
