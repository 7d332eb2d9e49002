// Stand-in for com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration (Google Mobile Ads mediation): the configuration of one app-open ad load.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationAppOpenAdConfiguration extends MediationAdConfiguration {
    public MediationAppOpenAdConfiguration(Context context, Bundle serverParameters, Bundle mediationExtras) {
        super(context, serverParameters, mediationExtras);
    }
}
