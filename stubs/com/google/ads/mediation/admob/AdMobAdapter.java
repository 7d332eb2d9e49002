// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (Google Mobile Ads): the class whose network extras bundle carries AdMob's own request extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
