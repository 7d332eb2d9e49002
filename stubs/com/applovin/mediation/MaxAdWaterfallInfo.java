// Stand-in for com.applovin.mediation.MaxAdWaterfallInfo (AppLovin MAX): the networks a load went through.
package com.applovin.mediation;

import java.util.List;

public interface MaxAdWaterfallInfo {
    List<MaxNetworkResponseInfo> getNetworkResponses();
}
