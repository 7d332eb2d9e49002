// Stand-in for com.google.android.gms.ads.mediation.MediationConfiguration (Google Mobile Ads mediation): the server parameters of one adapter configuration.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public class MediationConfiguration {
    private final Bundle serverParameters;

    public MediationConfiguration(Bundle serverParameters) {
        this.serverParameters = serverParameters;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }
}
