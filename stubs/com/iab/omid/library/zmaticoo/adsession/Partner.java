// Stand-in for the IAB Open Measurement SDK (OMSDK, repackaged for the ad SDK): the integration partner's name and version.
package com.iab.omid.library.zmaticoo.adsession;

public final class Partner {
    public final String name;
    public final String version;

    private Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static Partner createPartner(String name, String version) {
        // The real factory rejects an empty name or version.
        return new Partner(name, version);
    }
}
