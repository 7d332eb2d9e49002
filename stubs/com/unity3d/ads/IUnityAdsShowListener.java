// Stand-in for com.unity3d.ads.IUnityAdsShowListener (Unity Ads): the listener of a show.
package com.unity3d.ads;

public interface IUnityAdsShowListener {
}
