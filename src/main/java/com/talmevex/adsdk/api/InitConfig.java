/*
 * Holds the app id for SDK setup. The constructor is package-private, so outside code must go
 * through Builder.
 */
package com.talmevex.adsdk.api;

/**
 * What the SDK is initialized with: the app's id.
 */
public class InitConfig {
    private final String appId;

    InitConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private String appId;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public InitConfig build() {
            // If setAppId was never called, the built config carries a null app id.
            return new InitConfig(appId);
        }
    }
}
