// Stand-in for com.bytedance.sdk.component.image.SettingsFactory (Pangle SDK image component): settles the loader's config; the given one is kept as it is.
package com.bytedance.sdk.component.image;

public final class SettingsFactory {
    private SettingsFactory() {
    }

    public static LoaderConfig create(LoaderConfig config) {
        return config;
    }
}
