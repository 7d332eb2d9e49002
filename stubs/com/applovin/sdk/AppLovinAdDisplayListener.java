// Stand-in for com.applovin.sdk.AppLovinAdDisplayListener (AppLovin SDK): told when an ad is shown and hidden.
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
