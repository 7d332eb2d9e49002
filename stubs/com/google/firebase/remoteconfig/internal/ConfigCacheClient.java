// Stand-in for com.google.firebase.remoteconfig.internal.ConfigCacheClient (Firebase): only the members the glue classes call; they do nothing and return empty values.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public class ConfigCacheClient {
    public static Task a(ConfigCacheClient configCacheClient, boolean flag, ConfigContainer configContainer, Void voidValue) {
        return null;
    }

    public static void b(ConfigCacheClient configCacheClient, ConfigContainer configContainer) {
    }
}
