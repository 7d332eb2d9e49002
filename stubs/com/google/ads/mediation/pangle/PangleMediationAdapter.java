// Stand-in for com.google.ads.mediation.pangle.PangleMediationAdapter (AdMob's Pangle mediation adapter): its log tag.
package com.google.ads.mediation.pangle;

public class PangleMediationAdapter {
    public static final String TAG = "PangleMediationAdapter";
}
