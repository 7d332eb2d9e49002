// Stand-in for com.applovin.mediation.MaxNetworkResponseInfo (AppLovin MAX): how one network of the waterfall answered.
package com.applovin.mediation;

public interface MaxNetworkResponseInfo {
    enum AdLoadState {
        AD_LOAD_NOT_ATTEMPTED,
        AD_LOADED,
        FAILED_TO_LOAD
    }

    AdLoadState getAdLoadState();

    MaxMediatedNetworkInfo getMediatedNetwork();
}
