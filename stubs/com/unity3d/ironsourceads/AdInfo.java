// Stand-in for the ad info of com.unity3d.ironsourceads ads (ironSource SDK): the id of the loaded ad.
package com.unity3d.ironsourceads;

public class AdInfo {
    private final String adId;

    public AdInfo(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }
}
