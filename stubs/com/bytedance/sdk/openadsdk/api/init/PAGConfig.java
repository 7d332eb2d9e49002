// Stand-in for com.bytedance.sdk.openadsdk.api.init.PAGConfig (Pangle SDK): the SDK's init settings.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
    private static volatile String userData;

    /** Sets the user data (a JSON array text) the SDK sends with its requests. */
    public static void setUserData(String data) {
        userData = data;
    }
}
