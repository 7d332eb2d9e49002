// Stand-in for com.bytedance.sdk.openadsdk.api.init.PAGConfig (Pangle SDK): the SDK's init settings.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
    private static volatile String userData;

    private final String appId;

    private PAGConfig(String appId) {
        this.appId = appId;
    }

    /** Sets the user data (a JSON array text) the SDK sends with its requests. */
    public static void setUserData(String data) {
        userData = data;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(appId);
        }
    }
}
