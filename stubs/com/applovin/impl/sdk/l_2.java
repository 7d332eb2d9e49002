// Stand-in for com.applovin.impl.sdk.l_2 (AppLovin SDK, R8-renamed internal): the internal core of an AppLovinSdk instance.
package com.applovin.impl.sdk;

import com.applovin.impl.h3;
import com.applovin.sdk.AppLovinSdk;

public class l_2 {
    /** The SDK's record of the ads its mediation loaded (c0); with no SDK, it holds none. */
    public static class MediationAdTracker {
        public void a(h3 ad) {
        }
    }

    private final MediationAdTracker mediationAdTracker = new MediationAdTracker();

    private final AppLovinSdk sdk;

    public l_2(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public MediationAdTracker c0() {
        return mediationAdTracker;
    }

    public AppLovinSdk getSdk() {
        return sdk;
    }
}
