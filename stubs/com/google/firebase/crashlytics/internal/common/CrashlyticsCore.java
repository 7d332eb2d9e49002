// Stand-in for com.google.firebase.crashlytics.internal.common.CrashlyticsCore (Firebase Crashlytics, R8 member names): i keeps a non-fatal exception with its custom keys; nothing is reported.
package com.google.firebase.crashlytics.internal.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrashlyticsCore {
    private final List<Throwable> exceptions = new ArrayList<>();
    private final Map<String, String> keys = new HashMap<>();

    public static void i(CrashlyticsCore core, Throwable error, Map<String, String> customKeys) {
        synchronized (core) {
            core.exceptions.add(error);
            if (customKeys != null) core.keys.putAll(customKeys);
        }
    }

    public static void e(CrashlyticsCore crashlyticsCore, long l, String string) {
    }
}
