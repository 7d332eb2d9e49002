// Stand-in for com.applovin.impl.sdk.l_2 (AppLovin SDK, R8-renamed internal): the internal core of an AppLovinSdk instance.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdk;

public class l_2 {
    private final AppLovinSdk sdk;

    public l_2(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public AppLovinSdk getSdk() {
        return sdk;
    }
}
