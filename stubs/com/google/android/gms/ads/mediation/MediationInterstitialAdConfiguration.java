// Stand-in for com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration (Google Mobile Ads mediation): the configuration of one interstitial ad load.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationInterstitialAdConfiguration extends MediationAdConfiguration {
    public MediationInterstitialAdConfiguration(Context context, Bundle serverParameters, Bundle mediationExtras) {
        super(context, serverParameters, mediationExtras);
    }
}
