// Stand-in for com.bytedance.sdk.openadsdk.core.settings.FrequencySettings (Pangle SDK): the request-frequency limit, here the SDK's defaults as no settings are fetched.
package com.bytedance.sdk.openadsdk.core.settings;

public class FrequencySettings {
    private final int maxRequests;
    private final long timeWindow;

    public FrequencySettings(int maxRequests, long timeWindow) {
        this.maxRequests = maxRequests;
        this.timeWindow = timeWindow;
    }

    /** Requests allowed within one window. */
    public int getMaxRequests() {
        return maxRequests;
    }

    /** The window in milliseconds. */
    public long getTimeWindow() {
        return timeWindow;
    }
}
