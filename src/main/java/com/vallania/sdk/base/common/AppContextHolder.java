/*
 * Provides a lazily created singleton, using double-checked locking on a volatile field, whose
 * getContext caches the application context obtained from ApplicationUtil.
 */
package com.vallania.sdk.base.common;

import android.content.Context;

import com.vallania.sdk.base.common.util.ApplicationUtil;

public final class AppContextHolder {
    public static volatile AppContextHolder instance;
    public Context context;

    public static AppContextHolder getInstance() {
        if (instance == null) {
            synchronized (AppContextHolder.class) {
                if (instance == null) {
                    instance = new AppContextHolder();
                }
            }
        }
        return instance;
    }

    public final Context getContext() {
        if (context != null) {
            return context;
        }
        // A null result is not cached, so the next call asks ApplicationUtil again.
        return context = ApplicationUtil.getInstance().getApplicationContext();
    }
}
