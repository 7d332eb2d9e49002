// Stand-in for com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration (Google Mobile Ads mediation): the configuration of one rewarded ad load.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationRewardedAdConfiguration extends MediationAdConfiguration {
    public MediationRewardedAdConfiguration(Context context, Bundle serverParameters, Bundle mediationExtras) {
        super(context, serverParameters, mediationExtras);
    }
}
