// Stand-in for com.bytedance.sdk.component.image.LoaderConfig (Pangle SDK image component): what a host configures the image loader with; here nothing, so the loader uses its defaults.
package com.bytedance.sdk.component.image;

import java.util.concurrent.ExecutorService;

public class LoaderConfig {
    public RequestOptions getDefaultOptions() {
        return null;
    }

    public NetworkClient getNetworkClient() {
        return null;
    }

    public ExecutorService getExecutorService() {
        return null;
    }

    public ExecutorConfig getExecutorConfig() {
        return null;
    }

    public NetworkSettings getSettings() {
        return null;
    }

    public Request getRequest() {
        return null;
    }

    public boolean isEnabled() {
        return true;
    }
}
