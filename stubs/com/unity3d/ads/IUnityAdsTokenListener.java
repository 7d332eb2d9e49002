// Stand-in for com.unity3d.ads.IUnityAdsTokenListener (Unity Ads SDK): receives the bidding token, null without one.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
