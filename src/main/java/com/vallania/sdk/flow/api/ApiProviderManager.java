/*
 * A singleton whose init fills the shared registry's provider map. Each module name maps to a new
 * provider instance.
 */
package com.vallania.sdk.flow.api;

/**
 * Registers the ad flow's API providers under the module names flow configs call them by.
 */
public final class ApiProviderManager {
    /**
     * Created eagerly, so getInstance never returns null.
     */
    public static final ApiProviderManager instance = new ApiProviderManager();

    public static ApiProviderManager getInstance() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public void init() {
        // The keys are the module parts of config expressions. A second init call replaces each
        // provider with a fresh instance under the same key.
        ApiRegistry.instance.providers.put("network", new NetworkApiProvider());
        ApiRegistry.instance.providers.put("db", new DatabaseApiProvider());
        ApiRegistry.instance.providers.put("is_ready", new IsReadyApiProvider());
        ApiRegistry.instance.providers.put("view_control", new ViewControlApiProvider());
        ApiRegistry.instance.providers.put("logging", new LoggingApiProvider());
        ApiRegistry.instance.providers.put("om_sdk", new OMSDKApiProvider());
        ApiRegistry.instance.providers.put("video_player", new VideoPlayerApiProvider());
        ApiRegistry.instance.providers.put("activity_lifecycle", new ActivityLifecycleApiProvider());
        ApiRegistry.instance.providers.put("web_view", new WebViewApiProvider());
        ApiRegistry.instance.providers.put("clicks", new ClickHandlerApiProvider());
        ApiRegistry.instance.providers.put("Storage", new StorageApiProvider());
    }
}
