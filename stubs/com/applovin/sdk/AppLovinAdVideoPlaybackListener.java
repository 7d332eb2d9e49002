// Stand-in for com.applovin.sdk.AppLovinAdVideoPlaybackListener (AppLovin SDK): told when a video ad starts and ends.
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdVideoPlaybackListener {
    void videoPlaybackBegan(AppLovinAd ad);

    void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched);
}
