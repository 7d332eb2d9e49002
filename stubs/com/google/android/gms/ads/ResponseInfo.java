// Stand-in for com.google.android.gms.ads.ResponseInfo (Google Mobile Ads): the id of an ad response and the adapter that loaded it.
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

public final class ResponseInfo {
    @Nullable
    private final String responseId;
    @Nullable
    private final AdapterResponseInfo loadedAdapterResponseInfo;

    public ResponseInfo(@Nullable String responseId, @Nullable AdapterResponseInfo loadedAdapterResponseInfo) {
        this.responseId = responseId;
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
    }

    @Nullable
    public String getResponseId() {
        return responseId;
    }

    @Nullable
    public String getMediationAdapterClassName() {
        return loadedAdapterResponseInfo == null ? null : loadedAdapterResponseInfo.getAdapterClassName();
    }

    @Nullable
    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }
}
