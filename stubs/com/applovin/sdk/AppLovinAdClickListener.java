// Stand-in for com.applovin.sdk.AppLovinAdClickListener (AppLovin SDK): told when an ad is clicked.
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
