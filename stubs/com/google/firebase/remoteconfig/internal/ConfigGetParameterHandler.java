// Stand-in for com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler (Firebase Remote Config, R8 member names): a tells a listener which key was read from which config.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

public class ConfigGetParameterHandler {
    public static void a(BiConsumer<String, ConfigContainer> listener, String key, ConfigContainer container) {
        listener.accept(key, container);
    }
}
