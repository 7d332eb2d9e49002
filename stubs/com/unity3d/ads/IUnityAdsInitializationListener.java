// Stand-in for com.unity3d.ads.IUnityAdsInitializationListener (Unity Ads): told how the SDK's initialization ended.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
