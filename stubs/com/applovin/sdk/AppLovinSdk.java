// Stand-in for com.applovin.sdk.AppLovinSdk (AppLovin SDK): the SDK instance with its internal core.
package com.applovin.sdk;

import com.applovin.impl.sdk.CoreSdk;

public final class AppLovinSdk {
    /** The SDK's internal core. */
    public final CoreSdk coreSdk = new CoreSdk();
}
