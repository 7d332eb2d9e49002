// Stand-in for com.unity3d.ads.UnityAdsLoadOptions (Unity Ads): the options of a load (bid markup, object id).
package com.unity3d.ads;

public class UnityAdsLoadOptions {
    private String adMarkup;
    private String objectId;

    public void setAdMarkup(String adMarkup) {
        this.adMarkup = adMarkup;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
