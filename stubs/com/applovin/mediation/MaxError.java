// Stand-in for com.applovin.mediation.MaxError (AppLovin MAX): why a load or show failed (204: no fill), with the mediated network's message and the waterfall.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();

    String getMediatedNetworkErrorMessage();

    MaxAdWaterfallInfo getWaterfall();
}
