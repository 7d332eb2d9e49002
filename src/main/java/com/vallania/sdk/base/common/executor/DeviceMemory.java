/*
 * A single volatile holder, so a value written once is visible to every thread.
 */
package com.vallania.sdk.base.common.executor;

/**
 * The device's total memory in MB, read once (0 until then or when unknown).
 */
public abstract class DeviceMemory {
    public static volatile long totalMemory = 0L;
}
