// Stand-in for com.unity3d.ads.UnityAds (Unity Ads, R8 member names): there is no Unity Ads SDK here, so a does nothing.
package com.unity3d.ads;

public final class UnityAds {
    private UnityAds() {
    }

    public static void a(IUnityAdsShowListener listener, String placementId, Throwable error) {
    }
}
