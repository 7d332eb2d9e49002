// Stand-in for com.applovin.sdk.AppLovinAd (AppLovin SDK): an ad served by the AppLovin SDK.
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAd {
    String getZoneId();
}
