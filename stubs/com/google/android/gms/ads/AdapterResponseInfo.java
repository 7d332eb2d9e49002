// Stand-in for com.google.android.gms.ads.AdapterResponseInfo (Google Mobile Ads): the adapter that served a response and its credentials.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdapterResponseInfo {
    private final String adapterClassName;
    private final Bundle credentials;

    public AdapterResponseInfo(String adapterClassName, Bundle credentials) {
        this.adapterClassName = adapterClassName;
        this.credentials = credentials;
    }

    public String getAdapterClassName() {
        return adapterClassName;
    }

    public Bundle getCredentials() {
        return credentials;
    }
}
