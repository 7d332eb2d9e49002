// Stand-in for com.applovin.sdk.AppLovinAdLoadListener (AppLovin SDK): the result of a load (an error code such as 204: no fill).
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
