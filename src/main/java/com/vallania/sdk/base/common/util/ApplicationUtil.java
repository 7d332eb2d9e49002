/*
 * Falls back to reflection on android.app.ActivityThread.currentApplication to reach the process's
 * Application. Any failure, or a null answer, gives null, so callers must handle null.
 */
package com.vallania.sdk.base.common.util;

import android.app.Application;
import android.content.Context;

/**
 * Finds the running process's Application when no context was handed to the SDK.
 */
public final class ApplicationUtil {
    public static final ApplicationUtil instance = new ApplicationUtil();

    public static ApplicationUtil getInstance() {
        return instance;
    }

    public final Context getApplicationContext() {
        try {
            // The method is static, so invoke takes null as its target.
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app == null ? null : app.getApplicationContext();
        } catch (Throwable e) {
            return null;
        }
    }
}
