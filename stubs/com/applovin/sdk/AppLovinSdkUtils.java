// Stand-in for com.applovin.sdk.AppLovinSdkUtils (AppLovin SDK): only the members the glue classes call; they do nothing and return empty values.
package com.applovin.sdk;

public class AppLovinSdkUtils {
    public static void runOnUiThread(Runnable runnable) {
    }
}
