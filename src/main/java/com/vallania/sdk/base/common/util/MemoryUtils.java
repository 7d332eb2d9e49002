/*
 * Reports total memory from the activity manager.
 */
package com.vallania.sdk.base.common.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Device memory figures.
 */
public abstract class MemoryUtils {
    /** Total memory in MB; 0 when there is no context or no answer. */
    public static long getTotalMemory(Context context) {
        try {
            if (context == null) return 0L;
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(info);
            // Bytes are divided down to whole MB, truncating: 3,900,000,000 bytes gives 3719.
            return info.totalMem / (1024L * 1024L);
        } catch (Throwable t) {
            // Catching Throwable covers a null service or any platform error; all of them give 0.
            return 0L;
        }
    }
}
