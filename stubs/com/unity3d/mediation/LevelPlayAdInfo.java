// Stand-in for com.unity3d.mediation.LevelPlayAdInfo (Unity LevelPlay SDK): which network and instance filled a LevelPlay ad.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
    private final String adNetwork;
    private final String instanceName;

    public LevelPlayAdInfo(String adNetwork, String instanceName) {
        this.adNetwork = adNetwork;
        this.instanceName = instanceName;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getInstanceName() {
        return instanceName;
    }
}
