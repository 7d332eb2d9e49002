// Stand-in for com.bytedance.sdk.openadsdk.core.SettingsHub (Pangle SDK): the SDK's settings; no server settings are fetched here, so it holds the defaults (at most 10 requests a minute).
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.settings.FrequencySettings;

public final class SettingsHub {
    private static final FrequencySettings SETTINGS = new FrequencySettings(10, 60_000L);

    private SettingsHub() {
    }

    public static FrequencySettings getSettings() {
        return SETTINGS;
    }
}
